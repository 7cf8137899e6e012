/*
 * A companion object of stateless static helpers backs an abstract base class whose dispatch
 * method changes every failure of a subclass's doDispatch into a NullPointerException. The bitmap
 * helpers chain together: decodeBitmap resolves a file path with pathFromUri, then
 * decodeSampledBitmap uses sampleSize and scaledOptions to fit the image within a size limit, and
 * loadCircleAvatar combines dpToPx, createTiledBitmap and a masking step. Other helpers build
 * rounded polygon shapes, read an embedded table out of a mapped font file, parse cookie dates
 * through skipTokenChars, and build an HTTP log exporter. The database helpers route suspending
 * and blocking work through the database's transaction state. The only shared mutable state is the
 * nullable httpClient field.
 */
package app.imageutil

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.EdgeEffect

import androidx.datastore.preferences.protobuf.g_2

import actions.DatabaseAction

import attributes.Attributes
import attributes.ValueType

import blocking.BlockingRunner

import builder.AttributesBuilder

import collections.BuilderList

import com.bumptech.glide.c_2
import com.sk.thumbnailmaker.R

import common.AttributeKey
import common.Preconditions

import config.ExporterBuilder

import coroutines.CompletedWithError
import coroutines.CoroutineHelpers

import database.Database
import database.TransactionElement

import delegate.DelegatingExporter

import exif.ImageOrientation

import export.LogExporter

import graphics.GraphicsUtils

import http.CookieParser
import http.HttpClient
import http.HttpResponse

import httputil.TimeZones
import httputil.UnreadableResponseBody

import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

import metadata.Metadata

import packing.PackedFloats

import proto.KeyValue

import scope.ScopedCoroutine

import shapes.Geometry
import shapes.RoundedShape
import shapes.Rounding

import transactions.BlockingTask
import transactions.ConnectionTask
import transactions.ContextTask

import transport.HttpExporter

import widget.EdgeEffectApi31
import widget.EdgeEffectLegacy

/**
 * Subclasses supply doDispatch, isReady and findView, and callers go through dispatch rather than
 * calling doDispatch directly.
 */
abstract class ImageUtils {
    /**
     * Runs doDispatch so that a NullPointerException is the only exception type that can leave
     * this method, because the Throwable catch converts everything else.
     */
    open fun dispatch(observer: Observer) {
        try {
            doDispatch(observer)
        } catch (e: NullPointerException) {
            // A NullPointerException is rethrown unchanged, so it is not passed to the two
            // reporting calls below and is not wrapped.
            throw e
        } catch (t: Throwable) {
            a_2.y(t)
            c_2.x(t)
            // The original failure stays reachable as the cause, so callers can unwrap it with
            // getCause.
            val r = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            r.initCause(t)
            throw r
        }
    }

    /**
     * Does the real work for dispatch, and any exception it throws comes out of dispatch as a
     * NullPointerException.
     */
    abstract fun doDispatch(observer: Observer)
    abstract fun isReady(): Boolean
    abstract fun findView(id: Int): View

    companion object {
        @JvmField
        var httpClient: HttpClient? = null

        /**
         * Runs the action on the database connection directly when compatibility mode is on, the
         * database is open and a transaction is already active, and otherwise switches to the
         * context from transactionContext and runs it there through CoroutineHelpers.withContext.
         */
        @JvmStatic
        suspend fun performSuspending(db: Database, readOnly: Boolean, action: DatabaseAction): Any? {
            if (db.inCompatibilityMode() && db.isOpen() && db.inTransaction()) {
                return db.useConnection(readOnly, ConnectionTask(action, db, null, readOnly))
            }
            val context = transactionContext(db)
            return CoroutineHelpers.withContext(context, ContextTask(action, db, null, readOnly))
        }

        @JvmStatic
        fun toAttributes(list: List<KeyValue>): Attributes {
            // The value 3 is only the builder's starting capacity, and more entries are still
            // accepted.
            val builder = AttributesBuilder(3)
            for (keyValue in list) {
                val key = keyValue.key
                val value = keyValue.value
                val stringValue = value.stringValue
                val doubleValue = value.doubleValue
                val longValue = value.intValue
                val boolValue = value.boolValue
                val stringType = ValueType.STRING
                // Because the string check comes first, a value that carries both a string and a
                // number is stored as STRING.
                if (stringValue != null) {
                    builder.put(AttributeKey.create(stringType, key), value.stringValue)
                    continue
                }
                if (boolValue != null) {
                    builder.put(AttributeKey.create(ValueType.BOOLEAN, key), boolValue)
                    continue
                }
                if (longValue != null) {
                    builder.put(AttributeKey.create(ValueType.LONG, key), longValue)
                    continue
                }
                if (doubleValue != null) {
                    builder.put(AttributeKey.create(ValueType.DOUBLE, key), doubleValue)
                    continue
                }
                val arrayValue = value.arrayValue
                if (arrayValue != null) {
                    val values = arrayValue.values
                    // The array's element type is taken from its first element, so the array must
                    // contain at least one element, and every later element is read with that same
                    // accessor whatever it actually holds.
                    val first = values[0]
                    if (first.stringValue != null) {
                        val arrayKey = AttributeKey.create(ValueType.STRING_ARRAY, key)
                        val items = ArrayList<Any?>(values.size)
                        for (item in values) {
                            items.add(item.stringValue)
                        }
                        builder.put(arrayKey, items)
                        continue
                    }
                    if (first.boolValue != null) {
                        val arrayKey = AttributeKey.create(ValueType.BOOLEAN_ARRAY, key)
                        val items = ArrayList<Any?>(values.size)
                        for (item in values) {
                            items.add(item.boolValue)
                        }
                        builder.put(arrayKey, items)
                        continue
                    }
                    if (first.intValue != null) {
                        val arrayKey = AttributeKey.create(ValueType.LONG_ARRAY, key)
                        val items = ArrayList<Any?>(values.size)
                        for (item in values) {
                            items.add(item.intValue)
                        }
                        builder.put(arrayKey, items)
                        continue
                    }
                    // An array whose first element has no string, boolean, integer or double value
                    // is rejected with UnsupportedOperationException.
                    if (first.doubleValue == null) {
                        throw UnsupportedOperationException()
                    }
                    val arrayKey = AttributeKey.create(ValueType.DOUBLE_ARRAY, key)
                    val items = ArrayList<Any?>(values.size)
                    for (item in values) {
                        items.add(item.doubleValue)
                    }
                    builder.put(arrayKey, items)
                    continue
                }
                // A value with no recognised field is still stored, as an empty string under a
                // STRING key.
                builder.put(AttributeKey.create(stringType, key), "")
            }
            return builder.build()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): Metadata {
            // The duplicate shares the mapped bytes but has its own position and byte order, so
            // the caller's buffer position and order are left as they were.
            val duplicate = buffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte version field that sits in front of the table count.
            duplicate.position(duplicate.position() + 4)
            // The count is read as an unsigned 16-bit value, and a count above 100 is rejected
            // before any table record is read.
            val tableCount = duplicate.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips three more 16-bit header fields so that the first table record comes next.
            duplicate.position(duplicate.position() + 6)
            var index = 0
            var tableIndex = 0
            var metaOffset: Long
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each table record takes 16 bytes: the tag, 4 skipped bytes, the 32-bit offset
                // read as unsigned, and 4 more skipped bytes.
                val tag = duplicate.int
                duplicate.position(duplicate.position() + 4)
                metaOffset = duplicate.int.toLong() and 0xffffffffL
                duplicate.position(duplicate.position() + 4)
                // "meta" table
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The skip is measured from the current position, so the buffer lands on the
                // absolute offset metaOffset.
                val skip = (metaOffset - duplicate.position()).toInt()
                duplicate.position(duplicate.position() + skip)
                // Skips 12 header bytes of the meta table to reach its unsigned 32-bit entry
                // count.
                duplicate.position(duplicate.position() + 12)
                val entryCount = duplicate.int.toLong() and 0xffffffffL
                while (index < entryCount) {
                    val tag = duplicate.int
                    val dataOffset = duplicate.int.toLong() and 0xffffffffL
                    // Each entry is 12 bytes, and its third int is read only to move past it.
                    duplicate.int
                    // "Emji" or "emji" entry
                    if (1164798569 != tag && 1701669481 != tag) {
                        index++
                        continue
                    }
                    // An entry's data offset counts from the start of the meta table, so the
                    // absolute position is metaOffset plus dataOffset.
                    duplicate.position((dataOffset + metaOffset).toInt())
                    val metadata = Metadata()
                    // From here on the data is little-endian, so the buffer that Metadata keeps
                    // uses that order.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the entry start is a forward offset to the root table, and the
                    // signed int stored at the root table gives the distance back to its vtable,
                    // whose first short is the vtable size.
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val tablePosition = duplicate.position() + rootOffset
                    metadata.bb = duplicate
                    metadata.bbPos = tablePosition
                    val vtableStart = tablePosition - duplicate.getInt(tablePosition)
                    metadata.vtableStart = vtableStart
                    metadata.vtableSize = (metadata.bb as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun rectangle(width: Float, rounding: Rounding, perVertexRounding: List<*>?): RoundedShape {
            val two = 2f
            val halfWidth = width / two
            val left = 0.0f - halfWidth
            val halfHeight = 1.0f / two
            val top = 0.0f - halfHeight
            val right = halfWidth + 0.0f
            val bottom = halfHeight + 0.0f
            return GraphicsUtils.polygonFromVertices(
                floatArrayOf(right, bottom, left, bottom, left, top, right, top),
                rounding,
                perVertexRounding,
                0.0f,
                0.0f
            )
        }

        /**
         * Decodes a file in two passes, first reading only its bounds and then decoding with a
         * sample size, after which it scales the result down to the limit, applies any stored
         * rotation, and returns null on any failure.
         */
        @JvmStatic
        fun decodeSampledBitmap(maxSize: Int, path: String?): Bitmap? {
            var size = maxSize
            try {
                val maxBitmapSize = GraphicsUtils.maxBitmapSize()
                // A limit of zero or less, or one above the maximum bitmap size, is replaced by
                // that maximum, so sampleSize always receives a positive limit.
                if (size <= 0 || size > maxBitmapSize) {
                    size = maxBitmapSize
                }
                // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight
                // and allocates no pixels.
                val boundsOptions = BitmapFactory.Options()
                boundsOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, boundsOptions)
                val decodeOptions = BitmapFactory.Options()
                // For example, with a 4000x3000 image and a limit of 1500, sampleSize returns 2,
                // so the decode gives about 2000x1500.
                decodeOptions.inSampleSize = sampleSize(boundsOptions.outWidth, boundsOptions.outHeight, size)
                val decoded = BitmapFactory.decodeFile(path, decodeOptions) ?: return null
                val matrix = Matrix()
                // Sampling only divides by whole numbers, so the result can still exceed the
                // limit, and here the 2000x1500 example is scaled by 0.75 to 1500x1125.
                if (decoded.width > size || decoded.height > size) {
                    val scaled = scaledOptions(decoded.width, decoded.height, size)
                    matrix.postScale(
                        scaled.outWidth.toFloat() / decoded.width,
                        scaled.outHeight.toFloat() / decoded.height
                    )
                }
                // Rotation is read and applied only when the parsed SDK string is greater than 4.
                if (Build.VERSION.SDK.toInt() > 4) {
                    val rotation = ImageOrientation.rotationDegrees(path)
                    if (rotation != 0) {
                        matrix.postRotate(rotation.toFloat())
                    }
                }
                return GraphicsUtils.normalizeBitmap(
                    Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true),
                    true
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Sets every slot from fromIndex up to, but not including, toIndex to null.
         */
        @JvmStatic
        fun resetRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Scales the bitmap to fit the maxWidth by maxHeight box while keeping its aspect ratio,
         * enlarging images that already fit, with the truncated size passed to a scale that uses
         * no filtering.
         */
        @JvmStatic
        fun scaleToFit(bitmap: Bitmap?, maxWidth: Int, maxHeight: Int): Bitmap? {
            if (bitmap == null) {
                return null
            }
            var width = maxWidth.toFloat()
            var height = maxHeight.toFloat()
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            val aspect = bitmapWidth / bitmapHeight
            val inverseAspect = bitmapHeight / bitmapWidth
            // An image wider than the box is first fitted to its width, and the height is fitted
            // instead only when the scaled height would still overflow.
            if (!(bitmapWidth > width)) {
                if (bitmapHeight > height) {
                    val fitWidth = aspect * height
                    if (!(fitWidth > width)) {
                        width = fitWidth
                    } else {
                        height = width * inverseAspect
                    }
                } else if (aspect > 0.75f) {
                    val fitHeight = inverseAspect * width
                    if (fitHeight > height) {
                        width = height * aspect
                    } else {
                        height = fitHeight
                    }
                } else if (!(inverseAspect > 1.5f)) {
                    val fitHeight = inverseAspect * width
                    if (fitHeight > height) {
                        width = height * aspect
                    } else {
                        height = fitHeight
                    }
                } else {
                    val fitWidth = aspect * height
                    if (!(fitWidth > width)) {
                        width = fitWidth
                    } else {
                        height = width * inverseAspect
                    }
                }
            } else {
                val fitHeight = inverseAspect * width
                if (!(fitHeight > height)) {
                    height = fitHeight
                } else {
                    width = height * aspect
                }
            }
            return Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), false)
        }

        /**
         * Center-crops the bitmap to width by height: the scale is the larger of the two ratios,
         * so the scaled image covers the whole target and the overflow is split equally between
         * the two sides.
         */
        @JvmStatic
        fun resizeBitmap(bitmap: Bitmap, height: Int, width: Int): Bitmap {
            val sourceWidth = bitmap.width
            val sourceHeight = bitmap.height
            val targetWidth = width.toFloat()
            val sourceWidthF = sourceWidth.toFloat()
            val targetHeight = height.toFloat()
            val sourceHeightF = sourceHeight.toFloat()
            // For a 200x100 source and a 100x100 target, the scale is max(0.5, 1) = 1, so the
            // image is drawn at 200x100 starting at left = -50, which cuts 50 pixels from each
            // side.
            val scale = Math.max(targetWidth / sourceWidthF, targetHeight / sourceHeightF)
            val scaledWidth = sourceWidthF * scale
            val scaledHeight = scale * sourceHeightF
            val left = (targetWidth - scaledWidth) / 2.0f
            val top = (targetHeight - scaledHeight) / 2.0f
            // A source with no config falls back to ARGB_8888.
            val result = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            Canvas(result).drawBitmap(bitmap, null, RectF(left, top, scaledWidth + left, scaledHeight + top), null)
            return result
        }

        @JvmStatic
        fun star(numVerticesPerRadius: Int, innerRadius: Float, rounding: Rounding): RoundedShape {
            if (innerRadius <= 0.0f) {
                throw IllegalArgumentException("Star radii must both be greater than 0")
            }
            if (innerRadius >= 1.0f) {
                throw IllegalArgumentException("innerRadius must be less than radius")
            }
            // Each step adds two points, one outer and one inner, of two floats each, so the array
            // holds 4 floats per step.
            val vertices = FloatArray(numVerticesPerRadius * 4)
            var arrayIndex = 0
            for (i in 0 until numVerticesPerRadius) {
                val angleStep = Geometry.FLOAT_PI / numVerticesPerRadius
                // Outer points sit at angles 2πi/n and inner points sit halfway between them, so
                // with n = 5 the outer points lie at multiples of 72° and the inner points at 36°,
                // 108° and so on.
                val outer = Geometry.radialToCartesian(1.0f, 2 * angleStep * i)
                vertices[arrayIndex] = PackedFloats.unpackFirst(outer) + 0.0f
                vertices[arrayIndex + 1] = PackedFloats.unpackSecond(outer) + 0.0f
                val inner = Geometry.radialToCartesian(innerRadius, angleStep * (i * 2 + 1))
                vertices[arrayIndex + 2] = PackedFloats.unpackFirst(inner) + 0.0f
                vertices[arrayIndex + 3] = PackedFloats.unpackSecond(inner) + 0.0f
                arrayIndex += 4
            }
            return GraphicsUtils.polygonFromVertices(vertices, rounding, null, 0.0f, 0.0f)
        }

        // Runs the block without dispatching and returns its result, or the suspended marker.
        @JvmStatic
        fun startUndispatchedOrReturn(
            coroutine: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: suspend ScopedCoroutine.() -> Any?
        ): Any? {
            // An exception thrown by the block is turned into a CompletedWithError state, so it
            // goes through the same completion path as a normal result.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedWithError(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // The coroutine can complete only once, and it reports waiting for children when child
            // jobs are still running, so the caller sees a suspension in that case.
            val state = coroutine.makeCompletingOnce(result)
            if (state === CoroutineHelpers.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // A failed completion state, including a failure captured from the block above, is
            // thrown here to the direct caller.
            if (state is CompletedWithError) {
                throw state.cause
            }
            return CoroutineHelpers.unboxState(state)
        }

        @JvmStatic
        fun stripBody(response: HttpResponse): HttpResponse {
            val builder = response.newBuilder()
            val body = response.body
            builder.body = UnreadableResponseBody(body.contentType(), body.contentLength())
            return builder.build()
        }

        @JvmStatic
        fun subarrayContentToString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            thisCollection: BuilderList
        ): String {
            // The capacity is only a first guess, and the builder grows as needed.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    builder.append(", ")
                }
                val element = array[offset + i]
                // An element that is the collection itself is printed as a placeholder rather than
                // recursing into its own toString.
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun applyMask(bitmap: Bitmap, mask: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_IN keeps the pixels already drawn and multiplies their alpha by the alpha of the
            // mask drawn with this paint.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint)
            paint.setXfermode(null)
            return result
        }

        @JvmStatic
        fun polygonShape(flags: Int): RoundedShape {
            val numVertices = if ((flags and 1) != 0) 8 else 10
            return GraphicsUtils.regularPolygon(
                numVertices,
                1.0f / Math.cos((Geometry.FLOAT_PI / numVertices).toDouble()).toFloat(),
                Rounding(2),
                null
            )
        }

        @JvmStatic
        fun createLogExporter(
            extraHttpHeaders: Map<String, String>,
            appId: String,
            apiBaseUrl: String,
            wrapped: Boolean
        ): LogExporter {
            // The base URL is joined by plain concatenation, so it must end with a path separator
            // for "sdk/log" to become a separate path segment.
            val endpoint = apiBaseUrl + "sdk/log?app_id=" + appId
            val builder = ExporterBuilder()
            val headers = builder.headers
            headers.put("User-Agent", "OTel-OTLP-Exporter-Java/1.55.0")
            // The caller's headers are added after the default User-Agent entry.
            for ((key, value) in extraHttpHeaders) {
                headers.put(key, value)
            }
            val uri: URI
            try {
                uri = URI(endpoint)
            } catch (e: URISyntaxException) {
                throw IllegalArgumentException("Invalid endpoint, must be a URL: $endpoint", e)
            }
            // A URL that parses but has no scheme, or a scheme other than http or https, is
            // rejected with IllegalArgumentException.
            if (uri.scheme == null || uri.scheme != "http" && uri.scheme != "https") {
                throw IllegalArgumentException("Invalid endpoint, must start with http:// or https://: $uri")
            }
            builder.endpoint = uri.toString()
            val duration = Duration.ofSeconds(10L)
            Objects.requireNonNull(duration, "timeout")
            val timeoutNanos = duration.toNanos()
            val unit = TimeUnit.NANOSECONDS
            Objects.requireNonNull(unit, "unit")
            Preconditions.checkArgument("timeout must be non-negative", timeoutNanos >= 0L)
            // A zero timeout means no limit, so it becomes Long.MAX_VALUE, while the fixed 10
            // seconds here stays 10,000,000,000 ns because the unit is already nanoseconds.
            builder.timeoutNanos = if (timeoutNanos == 0L) Long.MAX_VALUE else unit.toNanos(timeoutNanos)
            val exporter = HttpExporter(builder, builder.buildSender())
            if (wrapped) {
                return DelegatingExporter(exporter)
            }
            return exporter
        }

        // Returns the first index whose date-character status differs from the one being skipped.
        @JvmStatic
        fun skipTokenChars(
            s: String,
            pos: Int,
            limit: Int,
            skipping: Boolean
        ): Int {
            var i = pos
            while (i < limit) {
                val c = s[i]
                // Letters, digits, colon, non-ASCII characters and control characters other than
                // tab form tokens, while space, tab and punctuation such as ',' separate them.
                val isDateChar = (c < ' ' && c != '\t')
                        || c >= '\u007f'
                        || c in '0'..'9'
                        || c in 'a'..'z'
                        || c in 'A'..'Z'
                        || c == ':'
                // With skipping false the result is the start of the next token, and with skipping
                // true it is the end of the current token, so in "Wed, 09" starting at 0 with
                // skipping true the result is 3.
                if (isDateChar == !skipping) return i
                i++
            }
            return limit
        }

        @JvmStatic
        fun dpToPx(dp: Float, context: Context): Int {
            context.resources
            return (Resources.getSystem().displayMetrics.density * dp).toInt()
        }

        @JvmStatic
        fun escapeBytes(bytes: g_2): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.a(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes are signed, so any value above 127 shows up as a negative number
                        // and falls through to the octal branch.
                        if (b.toInt() in 32..126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape
                            builder.append('\\')
                            // The signed value is shifted and masked to 8 bits across the three
                            // digits, so a byte of -1 gives \377 and a byte of 0 gives \000.
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun loadCircleAvatar(context: Context, resId: Int): Bitmap {
            val size = dpToPx(150.0f, context)
            val tiled = createTiledBitmap(context, resId, size, size)
            val mask = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.circle),
                size,
                size,
                true
            )
            val result = Bitmap.createBitmap(tiled.width, tiled.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            canvas.drawBitmap(tiled, 0.0f, 0.0f, null)
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint)
            paint.setXfermode(null)
            return result
        }

        /**
         * Returns the largest n for which n times maxSize does not exceed the longer side, and at
         * least 1: for a 4000x3000 image with maxSize 1000, 5000 is the first product over 4000,
         * so the result is 4.
         */
        @JvmStatic
        fun sampleSize(width: Int, height: Int, maxSize: Int): Int {
            val max = Math.max(width, height)
            var sample = 1
            while (sample < Int.MAX_VALUE) {
                if (sample * maxSize > max) {
                    sample--
                    break
                }
                sample++
            }
            // When maxSize already exceeds the longer side, the loop stops at 1 and steps back to
            // 0, so 1 is returned here.
            if (sample > 0) {
                return sample
            }
            return 1
        }

        /**
         * Returns the database scope's context in both modes, and in compatibility mode it
         * additionally rejects a caller whose context already carries a TransactionElement.
         */
        @JvmStatic
        suspend fun transactionContext(db: Database): CoroutineContext {
            if (db.inCompatibilityMode()) {
                if (coroutineContext[TransactionElement.Key] != null) {
                    throw ClassCastException()
                }
                return db.coroutineScope.coroutineContext
            }
            return db.coroutineScope.coroutineContext
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> {
            return (kClass as ClassReference).jClass
        }

        /**
         * Maps a primitive class to its boxed Java class, so Int::class gives Integer, and returns
         * any other class unchanged.
         */
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val javaClass = (kClass as ClassReference).jClass
            if (javaClass.isPrimitive) {
                when (javaClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return javaClass
        }

        @JvmStatic
        fun pathFromUri(context: Context, uri: Uri): String? {
            val contentResolver: ContentResolver
            try {
                contentResolver = context.contentResolver
            } catch (e: Exception) {
                e.printStackTrace()
                return uri.toString()
            }
            try {
                val cursor: Cursor = contentResolver.query(uri, null, null, null, null) ?: return uri.path
                try {
                    cursor.moveToFirst()
                    // An empty cursor or a missing "_data" column makes this read throw, which
                    // lands in the outer catch, and the cursor is closed by the finally block
                    // either way.
                    val path = cursor.getString(cursor.getColumnIndex("_data"))
                    return path
                } finally {
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return uri.toString()
            }
        }

        @JvmStatic
        fun decodeBitmap(uri: Uri, context: Context, maxSize: Int): Bitmap? {
            val label = "============" + (maxSize / 1.2).toInt()
            try {
                return decodeSampledBitmap(maxSize, pathFromUri(context, uri))
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun scaledOptions(width: Int, height: Int, maxSize: Int): BitmapFactory.Options {
            val options = BitmapFactory.Options()
            val target: Float
            val longest: Float
            if (width > height || height <= width) {
                target = maxSize.toFloat()
                longest = width.toFloat()
            } else {
                target = maxSize.toFloat()
                longest = height.toFloat()
            }
            val scale = target / longest
            options.outWidth = (width * scale + 0.5f).toInt()
            options.outHeight = (height * scale + 0.5f).toInt()
            return options
        }

        @JvmStatic
        fun createTiledBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap {
            val rect = Rect(0, 0, width, height)
            val paint = Paint()
            val options = BitmapFactory.Options()
            // Turning off inScaled decodes the resource at its stored pixel size, with no
            // adjustment for screen density.
            options.inScaled = false
            val mode = Shader.TileMode.REPEAT
            paint.setShader(
                BitmapShader(BitmapFactory.decodeResource(context.resources, resId, options), mode, mode)
            )
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawRect(rect, paint)
            return bitmap
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectLegacy.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        // Parses a cookie date in the range [0, limit) into epoch milliseconds.
        @JvmStatic
        fun parseExpires(limit: Int, s: String): Long {
            // The text is split into tokens, and each token fills the first of time, day, month
            // and year that it matches and that is still unset, so later tokens of the same kind
            // are ignored.
            var pos = skipTokenChars(s, 0, limit, false)
            val matcher = CookieParser.TIME_PATTERN.matcher(s)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < limit) {
                // The token runs from pos to the first separator, and the search starts at pos + 1
                // because pos is already known to be a token character.
                var end = skipTokenChars(s, pos + 1, limit, true)
                matcher.region(pos, end)
                if (hour == -1 && matcher.usePattern(CookieParser.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieParser.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else {
                    val monthPattern = CookieParser.MONTH_PATTERN
                    if (month == -1 && matcher.usePattern(monthPattern).matches()) {
                        val monthString = matcher.group(1).lowercase(Locale.US)
                        // The month number comes from where the matched name appears in the month
                        // pattern's source text, divided by 4, and it is reduced by one when set
                        // on the calendar.
                        month = monthPattern.pattern().indexOf(monthString) / 4
                    } else if (year == -1 && matcher.usePattern(CookieParser.YEAR_PATTERN).matches()) {
                        year = matcher.group(1).toInt()
                    }
                }
                // Moves past the separator that ended the token before looking for the start of
                // the next one.
                end++
                pos = skipTokenChars(s, end, limit, false)
            }
            // Two-digit years are expanded, so 70 to 99 map to 1970 to 1999 and 0 to 69 map to
            // 2000 to 2069, for example "94" gives 1994 and "05" gives 2005.
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            // A missing or out-of-range field makes require throw IllegalArgumentException.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            val calendar = GregorianCalendar(TimeZones.UTC)
            // With leniency off, a date that does not exist, such as 31 February, makes the
            // calendar throw when timeInMillis is read, instead of rolling over into the next
            // month.
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * Runs the block synchronously off the main thread, and in compatibility mode it refuses
         * to run outside a transaction while a suspending transaction id is still set.
         */
        @JvmStatic
        fun performBlocking(db: Database, readOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? {
            db.assertNotMainThread()
            if (db.inCompatibilityMode() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
                throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
            }
            return BlockingRunner.runBlocking(BlockingTask(block, db, null, readOnly, inTransaction))
        }
    }
}

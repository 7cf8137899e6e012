/*
 * Implements pool, cache, encoder, migration and media callbacks in one open class, where variant
 * decides what create returns and what toString reports. Most callbacks do nothing. The bitmap
 * pool allocates a new bitmap on every request and recycles whatever is handed back, and the disk
 * cache stores nothing. The companion's findMatchingRule binary-searches a sorted,
 * newline-separated rule list for the dot-joined form of a run of labels.
 */
package app.tasks2

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.View

import androidx.lifecycle.r0_2

import com.google.android.datatransport.Transformer

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import okio.ByteString

import bitmap.BitmapPool
import compat.ViewControllerImpl
import components.Component
import consumer.Consumer
import disk.DiskCache
import engine.PooledItem
import engine.Resource
import errors.ErrorHandler
import errors.HandledException
import gif.AnimatedDrawable
import gif.FrameLoader
import legacy.LegacyViewController
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import load.ResourceEncoder
import manager.RequestManagerTreeNode
import menu.MenuCallback
import menu.MenuModel
import migration.MigrationCallback
import com.bumptech.glide.util.pool.FactoryPools
import services.ServiceRegistry
import sqlite.SqliteDatabase
import com.bumptech.glide.util.ByteBufferUtil
import video.ByteBufferDataSource
import video.MediaInitializer
import viewmodels.StateOwner

/**
 * The registry and component constructors use their arguments only to fix variant at 29 or 28.
 */
open class ResourceHandler(
    @JvmField val variant: Int
) : FactoryPools.Factory<Any?>, Consumer, ErrorHandler, MigrationCallback,
    BitmapPool, DiskCache, MediaInitializer, MenuCallback, Transformer<Any?, Any?>,
    ResourceEncoder, RequestManagerTreeNode {
    override fun toString(): String = when(variant) {
        5 -> "EmptyConsumer"
        else -> super.toString()
    }

    /**
     * Discards every write, and get below always returns null, so each lookup misses.
     */
    override fun put(key: Key, writer: r0_2)  = Unit

    /**
     * Rows whose last_enqueue_time is still 0 are marked -1 instead.
     */
    override fun onPostMigrate(db: SqliteDatabase) {
        db.execSQL(
            "UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0"
        )
    }

    override fun get(key: Key): File? {
        return null
    }

    override fun accept(value: Any?) {
        
    }

    /**
     * A null value becomes the bytes of "null"; toByteArray encodes as UTF-8.
     */
    override fun apply(value: Any?): Any? = value.toString().toByteArray()

    /**
     * Allocates a new bitmap on every call with no reuse; a null config throws
     * NullPointerException at the !!, and getDirty behaves the same.
     */
    override fun get(
        width: Int,
        height: Int,
        config: Bitmap.Config?
    ): Bitmap = Bitmap.createBitmap(width, height, config!!)

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)  {
        
    }

    override fun clear()  {
        
    }

    /**
     * Recycles at once, so a bitmap passed in must not be used afterwards.
     */
    override fun put(bitmap: Bitmap) = bitmap.recycle()

    /**
     * Variant 4 gets a fresh mutable list; every other variant gets a new PooledItem.
     */
    override fun create(): Any? = when(variant) {
        4 -> mutableListOf<Any>()
        else -> PooledItem()
    }

    override fun encode(
        value: Any?,
        file: File,
        options: Options
    ): Boolean {
        // value must be a Resource holding an AnimatedDrawable whose frame loader is a
        // FrameLoader, or a cast throws.
        val drawable = (value as Resource).get() as AnimatedDrawable
        return try {
            // asReadOnlyBuffer has its own position and limit, so writing the file leaves the
            // decoder's buffer state untouched.
            ByteBufferUtil.toFile((drawable.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (0 != 0) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // Only IOException turns into false; other exceptions propagate.
            false
        }
    }

    override fun getDirty(
        width: Int,
        height: Int,
        config: Bitmap.Config?
    ): Bitmap = Bitmap.createBitmap(width, height, config!!)

    override fun getEncodeStrategy(options: Options): Int {
        return 1
    }

    constructor(registry: ServiceRegistry) : this(29)

    override fun trimMemory(level: Int) {

    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    constructor(
        component: Component,
        owner: StateOwner,
    ) : this(28)

    /**
     * Rethrows the error it is given, so it never returns a value.
     */
    override fun handle(error: HandledException): Any? {
        throw error
    }

    @Throws(IOException::class)
    override fun initializeExtractor(
        extractor: MediaExtractor,
        value: Any?
    ) {
        // value must be a ByteBuffer; initializeRetriever wraps it the same way.
        val byteBuffer = value as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(byteBuffer))
    }

    override fun initializeRetriever(
        retriever: MediaMetadataRetriever,
        value: Any?
    ) {
        val byteBuffer = value as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(byteBuffer))
    }

    override fun clearMemory()  {
        
    }

    constructor(view: View) : this(23) {
        // On API 30 and above a ViewControllerImpl is created and given the view; below that, a
        // LegacyViewController is built. The handler keeps neither one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewControllerImpl(13, view).view = view
        } else {
            LegacyViewController(13, view)
        }
    }

    companion object {
        @JvmField
        var sharedInstance: ResourceHandler? = null

        /**
         * Binary search over newline-separated rules in [domainLabels] for the rule equal to the
         * labels of [rules] from [offset] on, joined by dots.
         */
        @JvmStatic
        fun findMatchingRule(
            domainLabels: ByteString,
            rules: Array<ByteString>,
            offset: Int,
        ): String? {
            val r = PublicSuffixDatabase.Companion

            var low = 0
            // Bounds are byte offsets into domainLabels, which must hold lines in ascending byte
            // order, each ending in a newline.
            var high = domainLabels.size

            while (low < high) {
                // Back up to the start of the line that contains the middle byte
                var mid = (low + high) / 2
                // Scans back to the previous newline; if there is none, mid reaches -1 and
                // lineStart becomes 0.
                while (mid > -1 && domainLabels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1

                // Starting at 1 assumes each line holds at least one byte before its newline.
                var end = 1
                while (domainLabels[lineStart + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = lineStart + end
                val lineLength = lineEnd - lineStart

                var ruleIndex = offset
                var expectDot = false
                var byteIndex = 0
                var compared = 0
                var ruleComparison: Int

                while (true) {
                    val ruleByte: Int
                    if (expectDot) {
                        ruleByte = '.'.code
                        expectDot = false
                    } else {
                        // Masking with 0xff compares bytes as unsigned, so bytes of 0x80 and above
                        // sort after ASCII.
                        ruleByte = rules[ruleIndex][byteIndex].toInt() and 0xff
                    }

                    val lineByte = domainLabels[lineStart + compared].toInt() and 0xff
                    ruleComparison = ruleByte - lineByte
                    if (ruleComparison != 0) {
                        break
                    }

                    compared++
                    byteIndex++
                    if (compared == lineLength) {
                        break
                    }

                    if (rules[ruleIndex].size != byteIndex) {
                        continue
                    }
                    if (ruleIndex == rules.size - 1) {
                        break
                    }
                    // byteIndex is set to -1 because the dot pass also increments it, leaving 0
                    // for the next label's first byte.
                    ruleIndex++
                    byteIndex = -1
                    expectDot = true
                }

                when {
                    ruleComparison < 0 -> {
                        // mid is the newline ending the previous line, or -1, so the range keeps
                        // only the lines before this one.
                        high = mid
                    }
                    ruleComparison > 0 -> {
                        low = lineEnd + 1
                    }
                    else -> {
                        // Equal prefixes are ordered by remaining length, shorter first. Labels
                        // ["com"] against the line "com.au" stop after three bytes, with 3 line
                        // bytes and 0 rule bytes left, so the search moves lower.
                        val lineBytesRemaining = lineLength - compared
                        var ruleBytesRemaining = rules[ruleIndex].size - byteIndex
                        for (k in ruleIndex + 1 until rules.size) {
                            ruleBytesRemaining += rules[k].size
                        }
                        if (ruleBytesRemaining < lineBytesRemaining) {
                            high = mid
                        } else if (ruleBytesRemaining > lineBytesRemaining) {
                            low = lineEnd + 1
                        } else {
                            // Only equal remaining lengths count as an exact match, and the line
                            // is returned decoded as UTF-8.
                            return domainLabels.substring(lineStart, lineLength + lineStart).string(
                                Charsets.UTF_8)
                        }
                    }
                }
            }
            // Reached once the range empties without an exact line.
            return null
        }
    }
}

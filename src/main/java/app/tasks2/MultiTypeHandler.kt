/*
 * Bundles many unrelated callback implementations in one class, with variant picking behaviour
 * where it matters. A second constructor pairs the cubics of two rounded shapes. It measures both
 * shapes, aligns their corner features, and rotates the end outline to begin at a computed cutting
 * point. It then walks both outlines in step, splitting cubics so that each pair covers the same
 * stretch, and stores the result in morphMatch. Most other members do nothing, forward their
 * arguments into new helper objects, log installer result codes, or rewrite work-spec rows after a
 * migration.
 */
package app.tasks2

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t0_2

import com.bumptech.glide.p_2

import java.io.IOException
import java.security.MessageDigest

import kotlin.math.min

import action.Action
import callback.OpenHelperCallback
import collection.FloatArrayList
import config.OpenHelperConfiguration
import events.Subscriber
import framework.FrameworkOpenHelper
import installer.DiagnosticsCallback
import load.CacheKeyUpdater
import manager.Lifecycle
import manager.LifecycleListener
import manager.RequestManagerFactory
import manager.RequestManagerTreeNode
import measure.AngleMeasurer
import migration.MigrationCallback
import pool.PoolResetter
import requests.AppRequests
import shapes.CornerFeature
import shapes.Cubic
import shapes.DoubleMapper
import shapes.MeasuredPolygon
import shapes.ProgressableFeature
import shapes.RoundedShape
import shapes.positiveModulo
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqlite.SqliteDatabase
import video.MediaInitializer
import viewmodels.StateViewModel

/**
 * Only toString and the two media initializers read variant; the shape constructor fixes it at 22,
 * and morphMatch stays empty unless that constructor runs to completion.
 */
class MultiTypeHandler(
    @JvmField val variant: Int,
) : PoolResetter, RequestManagerFactory, DiagnosticsCallback, Action, CacheKeyUpdater, MigrationCallback,
    Subscriber, MediaInitializer, t0_2, OpenHelperFactory, Lifecycle, RequestManagerTreeNode {

    /** The shape constructor's matched cubic pairs, start shape's first; empty for the other variants. */
    @JvmField var morphMatch: List<Pair<Cubic, Cubic>> = emptyList()

    /**
     * Writes nothing into the digest, so bytes and value never change the resulting key.
     */
    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {}

    /**
     * Starts the listener at once and keeps no reference to it, which is why removeListener has
     * nothing to undo and no listener is ever stopped from here.
     */
    override fun addListener(listener: LifecycleListener)  {
        listener.onStart()
    }

    override fun toString(): String = when(variant) {
        5 -> "EmptyAction"
        else -> super.toString()
    }

    override fun c(modelClass: Class<*>): ViewModel = StateViewModel(true)

    override fun removeListener(listener: LifecycleListener)  {

    }

    /**
     * The period_count update must run first, because its filter reads last_enqueue_time before
     * the step below overwrites it with the current time in milliseconds.
     */
    override fun onPostMigrate(db: SqliteDatabase) {
        db.execSQL(
            "UPDATE workspec SET period_count = 1 " +
                "WHERE last_enqueue_time <> 0 AND interval_duration <> 0"
        )
        val values = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        db.update(values, arrayOf())
    }

    override fun reset(value: Any?) {
        
    }

    override fun perform() {
        
    }

    /**
     * Code 9 and anything outside 1 to 11 map to an empty message, which is still logged at debug
     * level.
     */
    override fun onResultReceived(code: Int, value: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 carry the failure cause
        if (
            code == 6
            || code == 7
            || code == 8
        ) {
            // For these codes value must be null or a Throwable; any other object makes the cast
            // throw ClassCastException, and null logs without a stack trace.
            Log.e("ProfileInstaller", msg, value as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    /**
     * Variant 18 expects an AssetFileDescriptor and passes its start offset and length, so only
     * the asset's slice of the file is read. Every other variant expects a ParcelFileDescriptor
     * and hands over the whole descriptor. The retriever below follows the same rules.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(
        extractor: MediaExtractor,
        value: Any?,
    ) = when(variant) {
        18 -> {
            value as AssetFileDescriptor
            extractor.setDataSource(value.fileDescriptor, value.startOffset, value.length)
        }
        else -> {
            extractor.setDataSource((value as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun initializeRetriever(
        retriever: MediaMetadataRetriever,
        value: Any?,
    ) = when(variant) {
        18 -> {
            value as AssetFileDescriptor
            retriever.setDataSource(value.fileDescriptor, value.startOffset, value.length)
        }
        else -> {
            retriever.setDataSource((value as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun build(
        glide: com.bumptech.glide.b_2,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): p_2 = AppRequests(glide, lifecycle, treeNode, context)

    /**
     * configuration.context must be a Context and configuration.callback an OpenHelperCallback, or
     * the casts throw; name and both flags are forwarded unchanged.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper = FrameworkOpenHelper(
        configuration.context as Context,
        configuration.name,
        configuration.callback as OpenHelperCallback,
        configuration.useNoBackupDirectory,
        configuration.allowDataLossOnRecovery
    )

    constructor(start: RoundedShape, end: RoundedShape) : this(22) {
        // Each shape is passed to f_2.o with an AngleMeasurer at that shape's own centre;
        // measuredEnd is a var because the rotation step may replace it.
        val measuredStart = com.bumptech.glide.f_2.o(AngleMeasurer(start.centerX, start.centerY), start)
        var measuredEnd = com.bumptech.glide.f_2.o(AngleMeasurer(end.centerX, end.centerY), end)
        val features1 = measuredStart.features
        val features2 = measuredEnd.features

        // Only corners take part in matching the features of both shapes
        val corners1 = buildList {
            for (i in features1.indices) {
                if (features1[i].feature is CornerFeature) {
                    add(features1[i])
                }
            }
        }
        val corners2 = buildList {
            for (i in features2.indices) {
                if (features2[i].feature is CornerFeature) {
                    add(features2[i])
                }
            }
        }
        // The shorter corner list is kept unchanged on its own side and also given to d_2.l as the
        // first argument; on equal sizes corners1 is the one kept.
        val (mapped1, mapped2) = if (corners1.size > corners2.size) {
            com.bumptech.glide.d_2.l(corners2, corners1) to corners2
        } else {
            corners1 to com.bumptech.glide.d_2.l(corners1, corners2)
        }
        // Pairs entries by index and stops at the shorter list, so sizes 4 and 3 give three pairs
        // and mapped1's fourth entry is dropped.
        val progressPairs = buildList {
            for (i in mapped1.indices) {
                if (i == mapped2.size) {
                    break
                }
                add(mapped1[i].progress to mapped2[i].progress)
            }
        }
        val mapper = DoubleMapper(*progressPairs.toTypedArray())
        val sourceValues = mapper.sourceValues
        val targetValues = mapper.targetValues

        val cutPoint = com.bumptech.glide.e_2.x(sourceValues, targetValues, 0f)
        val endCubics = measuredEnd.cubics
        // The negated comparisons make a NaN cutting point fail as well and throw.
        if (!(0f <= cutPoint) || !(cutPoint <= 1f)) {
            throw IllegalArgumentException("Cutting point is expected to be between 0 and 1")
        }

        // Rotate the end shape so that its outline starts at the cutting point
        if (!(cutPoint < 0.0001f)) {
            // The end cubics' progress ranges must cover cutPoint; if they do not, indexOfFirst
            // gives -1 and the lookup that follows throws.
            val cutIndex = endCubics.indexOfFirst {
                cutPoint <= it.endOutlineProgress && it.startOutlineProgress <= cutPoint
            }
            val (before, after) = endCubics[cutIndex].cutAtProgress(cutPoint)
            // The new order is the part after the cut, the other cubics in cyclic order, then the
            // part before the cut. With four cubics and cutIndex 2 this gives after(2), 3, 0, 1,
            // before(2).
            val newCubics = mutableListOf(after.cubic)
            for (i in 1 until endCubics.size) {
                newCubics.add(endCubics[(i + cutIndex) % endCubics.size].cubic)
            }
            newCubics.add(before.cubic)
            // Holds one more boundary than the new cubics: 0, each old end progress shifted back
            // by cutPoint modulo 1, then 1. With cutPoint 0.3 and the cut cubic spanning 0.2 to
            // 0.5, the second entry is 0.2. The cubic ending at 0.2 gives 0.9, so the before part
            // spans 0.9 to 1.
            val outlineProgress = FloatArrayList(endCubics.size + 2)
            for (i in 0 until endCubics.size + 2) {
                outlineProgress.add(
                    when (i) {
                        0 -> 0f
                        endCubics.size + 1 -> 1f
                        else -> positiveModulo(
                            endCubics[(cutIndex + i - 1) % endCubics.size].endOutlineProgress - cutPoint,
                            1f
                        )
                    }
                )
            }
            // Features move by the same shift; a feature at 0.1 with cutPoint 0.3 lands at 0.8.
            val shiftedFeatures = buildList {
                for (i in features2.indices) {
                    add(ProgressableFeature(positiveModulo(features2[i].progress - cutPoint, 1f), features2[i].feature))
                }
            }
            measuredEnd = MeasuredPolygon(measuredEnd.measurer, shiftedFeatures, newCubics, outlineProgress)
        }

        // Walk both outlines, splitting cubics so that each pair covers the same progress range
        val joined = ArrayList<Pair<Cubic, Cubic>>()
        var startCubic = measuredStart.getOrNull(0)
        var endCubic = measuredEnd.getOrNull(0)
        var endIndex = 1
        var startIndex = 1
        while (startCubic != null && endCubic != null) {
            val startBound = if (startIndex == measuredStart.cubics.size) {
                1f
            } else {
                startCubic.endOutlineProgress
            }
            val endBound = if (endIndex == measuredEnd.cubics.size) {
                1f
            } else {
                // cutPoint is added back to the end cubic's progress modulo 1 before the e_2.x
                // call, which takes the value lists in the reverse order from the cutPoint call.
                com.bumptech.glide.e_2.x(
                    targetValues,
                    sourceValues,
                    positiveModulo(endCubic.endOutlineProgress + cutPoint, 1f)
                )
            }
            val split = min(startBound, endBound)
            // The 1e-06 margin makes a bound within one millionth of split count as reached, so
            // that cubic is taken whole rather than cut into a sliver.
            val limit = 1e-06f + split
            // With startBound 0.5 and endBound 0.3, split is 0.3: the start cubic is cut at 0.3
            // and its remainder stays current, while the end cubic is taken whole and endIndex
            // advances.
            val (startSegment, nextStart) = if (startBound > limit) {
                startCubic.cutAtProgress(split)
            } else {
                startCubic to measuredStart.getOrNull(startIndex++)
            }
            startCubic = nextStart
            val (endSegment, nextEnd) = if (endBound > limit) {
                endCubic.cutAtProgress(
                    positiveModulo(com.bumptech.glide.e_2.x(sourceValues, targetValues, split) - cutPoint, 1f)
                )
            } else {
                endCubic to measuredEnd.getOrNull(endIndex++)
            }
            endCubic = nextEnd
            joined.add(startSegment.cubic to endSegment.cubic)
        }

        // Both walks must run out in the same pass; a cubic left on either side means the outlines
        // could not be paired.
        if (startCubic != null || endCubic != null) {
            throw IllegalArgumentException("Expected both Polygon's Cubic to be fully matched")
        }
        morphMatch = joined
    }
}

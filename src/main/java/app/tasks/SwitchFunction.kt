/*
 * Gathers many unrelated one-argument callbacks into one class, where the integer given at
 * construction picks the branch of invoke that runs. Each branch casts its untyped argument to the
 * type it expects, so a wrong argument fails with ClassCastException before any work. Some
 * branches only hand the argument to another call. Others format map entries or nodes into
 * strings. The rest run SQL through a Session or Cursor2 and turn the rows into values or lists.
 * The secondary constructor always selects branch 23, which throws.
 */
package app.tasks

import adapters.GradientColorAdapter
import android.content.Context
import android.support.v4.media.session.a_2
import android.util.Log
import app.db.Cursor2
import app.db.Session
import callbacks.EditTextWatcher
import collections.ListBuilder
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.onesignal.internal.i_2
import com.onesignal.location.LocationModule
import components.Component
import config.Config
import config.TransactionContext
import converters.WorkTypeConverters
import core.Completion
import core.NotSupportedError
import events.ChangeHandler
import java.io.File
import java.util.Arrays
import lifecycle.LifecycleHandler
import logging.LogListener
import model.GradientBuilder
import network.NetworkRequestInfo
import nodes.KeyValueNode
import org.json.JSONObject
import preferences.PreferenceKey
import services.ServiceProvider
import session.SessionHandler
import storage.CanonicalPath
import storage.CorruptionException
import util.DataConverters
import work.BackoffPolicy
import work.Constraints
import work.NetworkType
import work.OutOfQuotaPolicy
import work.WorkData
import work.WorkState

/**
 * Holds no state besides input, so an instance behaves the same on every call; passing the
 * matching argument type is up to the caller.
 */
class SwitchFunction(input: Int) : EditTextWatcher {

    // Selects which branch of invoke runs
    val input: Int


    init {
        this.input = input
    }

    /**
     * The transactionContext argument is not kept; this form always selects branch 23.
     */
    constructor(transactionContext: TransactionContext) : this(23)

    /**
     * The result is returned as Any?, so callers must cast it back. Inputs outside 0 to 28,
     * negatives included, fall to the else branch and query workspec.
     */
    override fun invoke(t: Any?): Any? {



        return when (input) {
            0 -> {
                // The cast only checks the argument's type; the result is the constant 1 whatever
                // the number.
                t as Int
                1
            }

            1 -> {
                val ex = t as CorruptionException
                // Logs the exception it was given at warning level and returns
                // SessionConfigsSerializer.b rather than rethrowing it.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                SessionConfigsSerializer.b
            }

            2 -> {
                // Branches 2 to 16 each cast t and return what the called method returns. Branches
                // 2 and 3, 5 to 7, 10 to 12, and 13 and 14 each share one argument type and differ
                // only in the call made.
                com.onesignal.core.internal.application.impl.b_2.b(t as LifecycleHandler)
            }

            3 -> {
                com.onesignal.core.internal.application.impl.b_2.i(t as LifecycleHandler)
            }

            4 -> {
                com.onesignal.core.internal.application.impl.b_2.g(t as com.onesignal.core.internal.application.impl.c_2)
            }

            5 -> {
                com.onesignal.debug.internal.logging.b_2.a(t as LogListener)
            }

            6 -> {
                com.onesignal.debug.internal.logging.b_2.b(t as LogListener)

            }

            7 -> {
                i_2.f(t as LogListener)

            }

            8 -> {
                i_2.g(t as ChangeHandler)

            }
            9 -> {

                i_2.d(t as Context)

            }

            10 -> {

                com.onesignal.location.internal.permissions.b_2.b(t as com.onesignal.location.internal.permissions.a_2)

            }

            11 -> {

                com.onesignal.location.internal.permissions.b_2.a( t as com.onesignal.location.internal.permissions.a_2 )

            }

            12 -> {

                com.onesignal.location.internal.permissions.b_2.b.a(t as com.onesignal.location.internal.permissions.a_2)

            }

            13 -> {
                com.onesignal.session.internal.session.impl.c_2.c(t as SessionHandler)
            }
            14 -> {

                com.onesignal.session.internal.session.impl.c_2.a(t as SessionHandler)
            }

            15 -> {

                com.onesignal.user.internal.backend.impl.b_2.a(t as GradientColorAdapter)
            }

            16 -> {

                com.onesignal.user.internal.backend.impl.b_2.b(t as JSONObject)
            }

            17 -> {
                // canonicalFile resolves . and .. segments and symbolic links and can throw
                // IOException; for example /data/./x/../y becomes /data/y before it is wrapped in
                // CanonicalPath.
                val path = (t as File).canonicalFile.absolutePath
                CanonicalPath(path)
            }

            18 -> {
                val (k, v) = t as Map.Entry<*, *>
                // Object arrays print element by element, so key k with arrayOf(1, 2) gives k :
                // [1, 2]. A primitive array such as ByteArray is not Array<*> and uses its default
                // toString.
                val value = if ( v is Array<*>) {
                    Arrays.toString(v)
                } else {
                    v
                }
                "$k : $value"
            }

            19 -> {

                LocationModule.a(t as ServiceProvider)
            }

            20 -> {

                val (k, v ) = t as Map.Entry<*, *>
                // Bytes print as signed decimals joined by comma and space, so byteArrayOf(1, -2)
                // gives [1, -2]. Any other value uses its string form, and null prints as null.
                val prettyPrint: String = if ( v is ByteArray) {
                    val sb: StringBuilder = StringBuilder()
                    sb.append("[")
                    for((index,b) in v.withIndex())  {
                        if ( index > 0) sb.append(", ")
                        sb.append(b.toString())
                    }
                    sb.append("]")
                    sb.toString()
                } else {
                    "${v}"
                }
                // The key must be a PreferenceKey or this cast throws. The line starts with two
                // spaces, for example "  name = [1, -2]".
                val key = (k as PreferenceKey<*>).name
                "  ${key} = ${prettyPrint}"
            }

            // Returns the parent only when it is itself a KeyValueNode; with no parent, or a
            // parent of another type, the as? cast yields null.
            21 -> {

                (t as KeyValueNode).let { it.parent as? KeyValueNode }
            }
            22 -> {
                // Formats the node as key=value with no spaces; a null key or value prints as
                // null.
                val node = t as KeyValueNode
                "${node.key}=${node.value}"
            }
            23 -> {
                // The cast runs first, so a non-Config argument throws ClassCastException instead
                // of NotSupportedError.
                t as Config
                throw NotSupportedError(0)
            }
            // Moves the cursor forward by one row and returns the result of that step call.
            24 -> {
                (t as Cursor2).step()
            }
            25 -> {
                val cursor  = t as Cursor2
                val ids: ListBuilder<Int> = ListBuilder()
                // Reads column 0 of every remaining row as a Long and narrows it to Int, so values
                // beyond Int range keep only their low 32 bits. Rows the cursor has already passed
                // are not included.
                while (cursor.step()) {
                    ids.add(cursor.getLong(0).toInt() )
                }
                // The collected ids are handed on, and that call's result becomes the branch's
                // result.
                com.bumptech.glide.f_2.b(ids)

            }
            // Uses the runtime class, so a subclass reports its own simple name rather than
            // Component.
            26 -> {
                (t as Component).javaClass.simpleName
            }

            27 -> {
                val connection = t as Session
                // use closes the statement when the block ends, even when a read throws. DISTINCT
                // means each work_spec_id appears once, and an empty table gives an empty list.
                connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo").use { stmt ->
                    val _result = mutableListOf<kotlin.String>()
                    while (stmt.step()) {
                        val _item: kotlin.String
                        _item = stmt.getText(0)
                        _result.add(_item)
                    }
                    _result
                }
            }

            28 -> {

                val connection  = t as Session
                // A single step runs the DELETE, which removes every WorkProgress row. use then
                // closes the statement, and the branch returns Completion.INSTANCE as its marker
                // value.
                connection.prepare("DELETE FROM WorkProgress").use { stmt ->
                    stmt.step()
                }
                Completion.INSTANCE
            }

            else -> {
                val connection  = t as Session
                // Picks workspec rows whose state column is 0 and whose schedule_requested_at is
                // not -1, and maps each one to a GradientBuilder; the list is returned after use
                // closes the statement.
                connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1").use { stmt ->
                    val _columnIndexOfId = a_2.p(stmt, "id")
                    // Like the id lookup just above, each result is used as a column position in
                    // the per-row reads below. Doing all lookups once before the loop keeps them
                    // from repeating for every row.
                    val _columnIndexOfState = a_2.p(stmt, "state")
                    val _columnIndexOfWorkerClassName = a_2.p(stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName = a_2.p(stmt, "input_merger_class_name")
                    val _columnIndexOfInput = a_2.p(stmt, "input")
                    val _columnIndexOfOutput = a_2.p(stmt, "output")
                    val _columnIndexOfInitialDelay = a_2.p(stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration = a_2.p(stmt, "interval_duration")
                    val _columnIndexOfFlexDuration = a_2.p(stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount = a_2.p(stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy = a_2.p(stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration =
                        a_2.p(stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime = a_2.p(stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration =
                        a_2.p(stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt =
                        a_2.p(stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground =
                        a_2.p(stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy =
                        a_2.p(stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount = a_2.p(stmt, "period_count")
                    val _columnIndexOfGeneration = a_2.p(stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride =
                        a_2.p(stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration =
                        a_2.p(stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason = a_2.p(stmt, "stop_reason")
                    val _columnIndexOfTraceTag = a_2.p(stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions =
                        a_2.p(stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType =
                        a_2.p(stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest =
                        a_2.p(stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging =
                        a_2.p(stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle =
                        a_2.p(stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow =
                        a_2.p(stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow =
                        a_2.p(stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay =
                        a_2.p(stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay =
                        a_2.p(stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers =
                        a_2.p(stmt, "content_uri_triggers")
                    val _result = mutableListOf<GradientBuilder>()
                    // Each step moves to the next row; the list keeps query order and is empty
                    // when no row matches.
                    while (stmt.step()) {
                        val _item: GradientBuilder
                        val _tmpId: kotlin.String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpState: WorkState
                        // State is stored as an integer and mapped through WorkTypeConverters.
                        // Backoff policy, out-of-quota policy and network type below follow the
                        // same pattern.
                        _tmpState = WorkTypeConverters.toWorkState(stmt.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName: kotlin.String
                        _tmpWorkerClassName = stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: kotlin.String
                        _tmpInputMergerClassName = stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: WorkData
                        val _tmp: ByteArray
                        _tmp = stmt.getBlob(_columnIndexOfInput)
                        // The input and output columns are blobs that DataConverters.fromByteArray
                        // turns into WorkData.
                        _tmpInput = DataConverters.fromByteArray(_tmp)
                        val _tmpOutput: WorkData
                        val _tmp_1: ByteArray
                        _tmp_1 = stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = DataConverters.fromByteArray(_tmp_1)
                        val _tmpInitialDelay: kotlin.Long
                        _tmpInitialDelay = stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: kotlin.Long
                        _tmpIntervalDuration = stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: kotlin.Long
                        _tmpFlexDuration = stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: kotlin.Int
                        // Counters are read as Long and narrowed to Int; the period count,
                        // generation, override generation and stop reason below are read the same
                        // way.
                        _tmpRunAttemptCount = stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy
                        _tmpBackoffPolicy = WorkTypeConverters.toBackoffPolicy(stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: kotlin.Long
                        _tmpBackoffDelayDuration = stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: kotlin.Long
                        _tmpLastEnqueueTime = stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: kotlin.Long
                        _tmpMinimumRetentionDuration = stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: kotlin.Long
                        _tmpScheduleRequestedAt = stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: kotlin.Boolean
                        val _tmp_2: kotlin.Int
                        _tmp_2 = stmt.getLong(_columnIndexOfRunInForeground).toInt()
                        // Flags are stored as integers, with non-zero read as true and zero as
                        // false. The four constraint flags below use the same rule.
                        _tmpRunInForeground = _tmp_2 != 0
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        _tmpOutOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy(stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: kotlin.Int
                        _tmpPeriodCount = stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: kotlin.Int
                        _tmpGeneration = stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: kotlin.Long
                        _tmpNextScheduleTimeOverride =
                            stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: kotlin.Int
                        _tmpNextScheduleTimeOverrideGeneration =
                            stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: kotlin.Int
                        _tmpStopReason = stmt.getLong(_columnIndexOfStopReason).toInt()
                        // trace_tag may be NULL, so isNull is checked before getText and a NULL
                        // column is kept as null.
                        val _tmpTraceTag: kotlin.String?
                        if (stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = stmt.getText(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptions: kotlin.Boolean?
                        val _tmp_3: kotlin.Int?
                        if (stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        // A NULL column stays null instead of becoming false, which keeps three
                        // states: null, true for non-zero and false for zero.
                        _tmpBackoffOnSystemInterruptions = _tmp_3?.let { it != 0 }
                        val _tmpRequiredNetworkType: NetworkType
                        _tmpRequiredNetworkType = WorkTypeConverters.toNetworkType(stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        val _tmpRequiredNetworkRequest: NetworkRequestInfo
                        val _tmp_4: ByteArray
                        _tmp_4 = stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        // The network request blob is decoded by WorkTypeConverters, as is the
                        // content URI trigger blob below.
                        _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_4)
                        val _tmpRequiresCharging: kotlin.Boolean
                        val _tmp_5: kotlin.Int
                        _tmp_5 = stmt.getLong(_columnIndexOfRequiresCharging).toInt()
                        _tmpRequiresCharging = _tmp_5 != 0
                        val _tmpRequiresDeviceIdle: kotlin.Boolean
                        val _tmp_6: kotlin.Int
                        _tmp_6 = stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                        _tmpRequiresDeviceIdle = _tmp_6 != 0
                        val _tmpRequiresBatteryNotLow: kotlin.Boolean
                        val _tmp_7: kotlin.Int
                        _tmp_7 = stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                        _tmpRequiresBatteryNotLow = _tmp_7 != 0
                        val _tmpRequiresStorageNotLow: kotlin.Boolean
                        val _tmp_8: kotlin.Int
                        _tmp_8 = stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                        _tmpRequiresStorageNotLow = _tmp_8 != 0
                        val _tmpTriggerContentUpdateDelay: kotlin.Long
                        _tmpTriggerContentUpdateDelay = stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: kotlin.Long
                        _tmpTriggerMaxContentDelay = stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmp_9: ByteArray
                        _tmp_9 = stmt.getBlob(_columnIndexOfContentUriTriggers)
                        val _tmpContentUriTriggers = WorkTypeConverters.toContentUriTriggers(_tmp_9)
                        val _tmpConstraints: Constraints
                        // The network, charging, idle, battery and storage requirements and the
                        // content trigger delays are grouped into one Constraints value before the
                        // item is built.
                        _tmpConstraints = Constraints(
                            requiredNetworkRequest = _tmpRequiredNetworkRequest,
                            requiredNetworkType = _tmpRequiredNetworkType,
                            requiresCharging = _tmpRequiresCharging,
                            requiresDeviceIdle = _tmpRequiresDeviceIdle,
                            requiresBatteryNotLow = _tmpRequiresBatteryNotLow,
                            requiresStorageNotLow = _tmpRequiresStorageNotLow,
                            triggerContentUpdateDelay = _tmpTriggerContentUpdateDelay,
                            triggerMaxContentDelay = _tmpTriggerMaxContentDelay,
                            contentUriTriggers = _tmpContentUriTriggers
                        )
                        // Each value read above goes into the item by name; the constraints are
                        // passed as the single Constraints value.
                        _item = GradientBuilder(
                            id = _tmpId,
                            _state = _tmpState,
                            workerClassName = _tmpWorkerClassName,
                            inputMergerClassName = _tmpInputMergerClassName,
                            _input = _tmpInput,
                            _output = _tmpOutput,
                            initialDelay = _tmpInitialDelay,
                            intervalDuration = _tmpIntervalDuration,
                            flexDuration = _tmpFlexDuration,
                            constraints = _tmpConstraints,
                            runAttemptCount = _tmpRunAttemptCount,
                            backoffPolicy = _tmpBackoffPolicy,
                            backoffDelayDuration = _tmpBackoffDelayDuration,
                            lastEnqueueTime = _tmpLastEnqueueTime,
                            minimumRetentionDuration = _tmpMinimumRetentionDuration,
                            scheduleRequestedAt = _tmpScheduleRequestedAt,
                            runInForeground = _tmpRunInForeground,
                            outOfQuotaPolicy = _tmpOutOfQuotaPolicy,
                            periodCount = _tmpPeriodCount,
                            generation = _tmpGeneration,
                            nextScheduleTimeOverride = _tmpNextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration = _tmpNextScheduleTimeOverrideGeneration,
                            stopReason = _tmpStopReason,
                            traceTag = _tmpTraceTag,
                            backoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptions
                        )
                        _result.add( _item )
                    }
                    _result
                }
            }
        }
    }
}

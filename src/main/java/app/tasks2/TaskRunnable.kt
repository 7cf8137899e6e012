/*
 * Packs many unrelated small jobs into one Runnable: taskType picks a branch in run(), and the
 * untyped slots first and second carry that branch's operands, cast to whatever the branch
 * expects. A wrong pairing of taskType and operands shows up only as a ClassCastException when
 * run() executes, not when the object is built. The branches cover lifecycle cleanup, stopping an
 * activity through reflection, work and billing callbacks and timeouts, paged list loading for
 * three screens, draining a task queue that can reschedule itself, and saving images to the
 * gallery. Any taskType without a branch of its own falls to the else branch, which resumes a
 * suspended task with a failure.
 */
package app.tasks2

import app.thumbnail.editor.MixedItemAdapter as ThumbnailAdapter
import app.adapter.ItemNotifier
import android.app.Application
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import billing.BillingConnection
import billing.BillingOutcome
import billing.BillingResults
import billing.PurchaseResultListener
import billing.ShapeOptions
import color.ColorSwatch
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivity
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivityTwo
import coroutine.SuspendedTask
import dispatch.Dispatcher
import dispatch.ErrorReporter
import dispatch.Request
import dispatch.Scheduler
import draw.DrawListenerHolder
import drawable.GradientPreviewDrawable
import events.Action
import executor.ExecutorTask
import font.FontResultCallback
import functions.ValueConsumer
import app.imagepicker.AutoSizeHelper
import app.imageutil.ImageUtils
import thumbnail.image.AdConfigHolder
import app.inapp.InAppFragment
import app.inapp.PriceRefresher
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import lifecycle.LifecycleCallbacks
import lifecycle.RecreationHelper
import lists.TemplateListAdapter
import lists.ThumbCatAdapter
import log.WorkLogger
import log.WorkState
import app.network.MultiAdapter
import perf.FrameTracker
import pool.PoolSlot
import queue.TaskQueue
import app.query.ProductQueryListener
import registry.ResourceRegistry
import spec.WorkOptions
import state.StateHolder
import app.template.TemplateListFragment
import util.Warmup
import work.WorkScheduler

class TaskRunnable : Runnable {

    /**
     * Selects the branch in run(). Values 0 through 27 have their own branch, and every other
     * value resumes a suspended task with an error.
     */
    @JvmField
    val taskType: Int

    /**
     * Mutable because branch 23 replaces it with each next queued task, so a rescheduled instance
     * resumes from the task where it stopped.
     */
    @JvmField
    var first: Any?

    @JvmField
    val second: Any?

    constructor(taskType: Int, first: Any?, second: Any?, flag: Boolean) {
        // The Boolean parameter is not stored; only taskType and the two operands are kept.
        this.taskType = taskType
        this.first = first
        this.second = second
    }

    /**
     * Sets the same fields as the other constructor but takes the operands in a different order,
     * so callers must match that order or first and second end up swapped.
     */
    constructor(second: Any?, taskType: Int, first: Any?) {
        this.taskType = taskType
        this.second = second
        this.first = first
    }

    /**
     * Runs the wrapped task and then frees its pool slot under the slot's lock. The finally block
     * releases the slot even when the task throws, and the exception still propagates afterwards.
     */
    private fun runAndRelease() {
        try {
            (second as Runnable).run()
        } finally {
            synchronized((first as PoolSlot).lock) {
                (first as PoolSlot).release()
            }
        }
    }

    override fun run() {
        when (taskType) {
            // Detaches the callback in first from the listener list owned by second.
            0 -> {
                val listenerHolder = second as LayoutListener
                val callback = first as ColorPickerCallback
                listenerHolder.listeners.removeListener(callback)
            }

            // Stores second, which may be null, as the activity reference on the lifecycle
            // callbacks object.
            1 -> {
                val lifecycleWrapper = first as LifecycleCallbacks
                lifecycleWrapper.activity = second
            }


            // Unregisters the callbacks object so the application sends it no further activity
            // events.
            2 -> {
                val application = first as Application
                val callbacksWrapper = second as LifecycleCallbacks
                application.unregisterActivityLifecycleCallbacks(callbacksWrapper)
            }


            // Stops an activity through reflected methods from RecreationHelper. It prefers the
            // variant that takes a reason string and falls back to the three-argument one when
            // that variant is null.
            3 -> {
                val managerInstance = first
                val stoppedActivity = second
                try {

                    val stopWithReasonMethod = RecreationHelper.stopWithReason
                    if (stopWithReasonMethod != null) {
                        stopWithReasonMethod.invoke(
                            managerInstance, stoppedActivity, false, "AppCompat recreation")
                    } else {
                        val stopMethod = RecreationHelper.stop
                        stopMethod.invoke(managerInstance, stoppedActivity, false)
                    }
                } catch (e: RuntimeException) {

                    // Rethrows only an exception whose class is exactly RuntimeException, not a
                    // subclass, and whose message starts with "Unable to stop". Any other
                    // RuntimeException is dropped silently, and other throwables are logged.
                    val isToastError = e.javaClass == RuntimeException::class.java &&
                            e.message != null &&
                            e.message!!.startsWith("Unable to stop")
                    if (isToastError) {
                        throw e
                    }
                } catch (error: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error)
                }
            }

            // Logs the work id, then inserts the options into the scheduler's store.
            4 -> {
                WorkLogger.get().log(WorkScheduler.TAG, "Scheduling work ${(first as WorkOptions).id}")
                (second as WorkScheduler).store.insert(first as WorkOptions)
            }

            // When the wrapper asks for strict mode, any network access on this thread kills the
            // process through penaltyDeath.
            5 -> {
                val taskWrapper = second as ExecutorTask
                if (taskWrapper.isStrictMode) {

                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                // Catches every Throwable from the task, so none reaches the thread's uncaught
                // handler and the worker thread survives a failing task.
                try {
                    (first as Runnable).run()
                } catch (exception: Throwable) {
                    // Uncaught throwables are swallowed; logging them is switched off.
                    if (false) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", exception)
                    }
                }
            }

            // Looks up the stored record for the id in first. Unless the record is missing or in
            // the ENQUEUED state, it registers the record and a new tracker under the same derived
            // key.
            6 -> {
                val conversationId = first as String
                val persistedMessage = (second as ResourceRegistry).session.store.find(conversationId)

                if (persistedMessage != null && WorkState.ENQUEUED != persistedMessage.kind) {
                    // Both puts happen inside one lock, so another thread holding the same lock
                    // sees both entries or neither.
                    synchronized((second as ResourceRegistry).lock) {

                        (second as ResourceRegistry).resolved.put(
                            com.bumptech.glide.f_2.j(persistedMessage),
                            persistedMessage
                        )


                        // The scheduler passed to startTracking comes from the registry's
                        // drawable. That drawable must be a GradientPreviewDrawable whose owner is
                        // a Scheduler, or the cast throws.
                        val owningSession = ((second as ResourceRegistry).drawable as GradientPreviewDrawable).owner as Scheduler

                        val loader = ColorSwatch.startTracking((second as ResourceRegistry).context, persistedMessage, owningSession, second as ResourceRegistry)


                        (second as ResourceRegistry).pending.put(
                            com.bumptech.glide.f_2.j(persistedMessage),
                            loader
                        )
                    }
                }
            }


            // Passes the request to the dispatcher on whatever thread runs this task.
            7 -> {
                (second as Dispatcher).dispatch(first as Request)
            }


            // The callback is optional: when the delegate is null, the loaded typeface is dropped.
            8 -> {
                val delegateWrapper = first as MultiAdapter
                val loadedFont = second as Typeface


                (delegateWrapper.delegate as FontResultCallback?)?.onFontLoaded(loadedFont)
            }


            // Hands second, which may be null, to the consumer.
            9 -> {
                (first as ValueConsumer).accept(second)
            }


            10 -> {
                runAndRelease()
            }


            // Appends the next page of up to 10 backgrounds. activity.pageIndex is the cursor into
            // the full item list and advances by one for each item taken.
            11 -> {
                val batch = first as ArrayList<Any?>
                val activity = second as BackgrounImageActivity


                val list = activity.items
                // Example: with 25 items and pageIndex 20, items 20 to 24 are added and pageIndex
                // ends at 25, so the next call adds nothing.
                for (i in 0 until 10) {
                    if (activity.pageIndex < list.size) {

                        batch.add(list[activity.pageIndex++])
                    }
                }
                // Outside mode 1, the last adapter entry is removed if it is non-null. That entry
                // is the ThumbnailThumbFull placeholder appended at the end of the previous call.
                if (activity.mode != 1) {
                    val listAdapter: ThumbnailAdapter = activity.adapter
                    val adapterList: List<Any?> = listAdapter.items
                    val lastIndex = adapterList.size - 1

                    if (adapterList[lastIndex] != null) {
                        (adapterList as MutableList).removeAt(lastIndex)
                        listAdapter.notifyItemRemoved(lastIndex)
                    }
                }

                val listAdapter: ThumbnailAdapter = activity.adapter
                val currentItems: MutableList<Any?> = listAdapter.items

                // The batch is added after the placeholder is removed, so new items land where the
                // placeholder was and the insert notification covers them.
                currentItems.addAll(batch)
                val itemCount = batch.size
                val fullRebind = false
                ItemNotifier(listAdapter, currentItems).notifyInserted(itemCount, fullRebind)


                activity.loadingView.visibility = View.GONE


                // While mode is below pageCount, a fresh ThumbnailThumbFull placeholder is
                // appended at the end for the next load. Otherwise permissionAsked is set instead.
                if (activity.mode < activity.pageCount) {
                    val adapter3: ThumbnailAdapter = activity.adapter
                    val items: MutableList<Any?> = adapter3.items
                    items.add(ThumbnailThumbFull())
                    val index = items.size - 1
                    adapter3.notifyItemInserted(index)
                } else {

                    activity.permissionAsked = true
                }

                // isLoading is cleared only after all the adapter changes above.
                activity.isLoading = false

            }


            // Forwards the action to the dispatcher.
            12 -> {
                (first as Dispatcher).dispatchAction(second as Action)
            }


            // Uses the same paging as branch 11 for the template list. itemCount is the cursor,
            // currentPage 1 means no placeholder exists yet, and the adapter's loading flag is
            // false after the placeholder is removed and true after a new one is added.
            13 -> {
                val batch = first as ArrayList<Any?>
                val fragment = second as TemplateListFragment


                for (i in 0 until 10) {
                    if (fragment.itemCount < fragment.templateList.size) {
                        batch.add(fragment.templateList[fragment.itemCount++])
                    }
                }

                if (fragment.currentPage != 1) {

                    val adapter: TemplateListAdapter = fragment.adapter
                    adapter.loading = false
                    val items: MutableList<Any?> = adapter.items


                    val lastIndex = items.size - 1
                    if (items[lastIndex] != null) {
                        items.removeAt(lastIndex)
                        adapter.notifyRemovedAt(lastIndex)
                    }
                }


                val adapter: TemplateListAdapter = fragment.adapter
                val currentItems: MutableList<Any?> = adapter.items
                currentItems.addAll(batch)
                val itemCount = batch.size
                val hasDataChanged = false
                adapter.notifier.notifyInserted(itemCount, hasDataChanged)


                fragment.progressBar.setVisibility(View.GONE)


                // While pages remain, a new placeholder is appended and reported as one inserted
                // item. On the last page, isLastPage is set and no placeholder is added.
                if (fragment.currentPage < fragment.pageCount) {
                    val nextAdapter: TemplateListAdapter = fragment.adapter
                    nextAdapter.loading = true
                    nextAdapter.items.add(ThumbnailThumbFull())
                    nextAdapter.notifier.notifyInserted(1, false)
                } else {

                    fragment.isLastPage = true
                }

                fragment.isLoading = false

            }


            // Pages the category screen with the same scheme as branch 13, using offset as the
            // cursor and loadingFlag as the placeholder marker.
            14 -> {
                val batch = first as ArrayList<Any?>
                val activity = second as ThumbCatActivity


                for (i in 0 until 10) {
                    if (activity.offset < activity.allItems.size) {
                        batch.add(activity.allItems[activity.offset++])
                    }
                }
                // Placeholder removal is wrapped in a catch, so any exception there, such as
                // reading index -1 of an empty list, is printed and the batch is still added.
                try {
                    if (activity.currentPage != 1) {

                        val adapter: ThumbCatAdapter = activity.adapter
                        adapter.loadingFlag = false


                        val items: List<Any?> = adapter.items
                        val lastIndex = items.size - 1
                        if (items[lastIndex] != null) {
                            (items as MutableList).removeAt(lastIndex)
                            adapter.notifyRemovedAt(lastIndex)
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                val adapter: ThumbCatAdapter = activity.adapter
                val currentItems: MutableList<Any?> = adapter.items
                currentItems.addAll(batch)
                val itemCount = batch.size
                val hasDataChanged = false
                adapter.notifier.notifyInserted(itemCount, hasDataChanged)
                activity.progressBar.setVisibility(View.GONE)


                // Adds a placeholder when more pages follow and notifies its index. On the last
                // page it only sets isLastPage.
                if (activity.currentPage < activity.pageCount) {
                    val adapter2: ThumbCatAdapter = activity.adapter
                    adapter2.loadingFlag = true
                    val items: List<Any?> = adapter2.items
                    (items as MutableList).add(ThumbnailThumbFull())
                    val index = items.size - 1
                    adapter2.notifier.notifyItemInserted(index)
                } else {

                    activity.isLastPage = true
                }

                activity.isLoading = false
            }


            // Restores saved state from a Bundle that may be null.
            15 -> {
                val store = second as StateHolder

                val bundle = first as Bundle?
                store.saver.restore(bundle)
            }


            // Timeout path for an async billing call: logs event code 3 with the
            // EXECUTE_ASYNC_TIMEOUT message and reports the ERROR result to the listener.
            16 -> {
                val billingClient = first as BillingConnection
                val resultListener = second as ShapeOptions
                val logMsg = BillingResults.EXECUTE_ASYNC_TIMEOUT


                val errorResult = BillingResults.ERROR

                billingClient.logEvent(3, logMsg, errorResult)


                resultListener.onResult(errorResult)
            }


            // Delivers a billing outcome to the listener registered on the broadcast manager, with
            // null as the second argument. With no listener, the outcome is only logged as a
            // warning.
            17 -> {
                val billingClient = first as BillingConnection
                val result = second as BillingOutcome

                val internalListener = billingClient.broadcastManager.listener
                if (internalListener != null) {

                    internalListener.onResult(result, null)
                } else {

                    Log.w("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }


            // Cancels a future that is still running, interrupting its thread, and then runs the
            // optional timeout callback. A future that already finished or was cancelled is left
            // alone, and the callback is not run.
            18 -> {
                val futureTask = first as Future<Any?>

                if (!futureTask.isDone && !futureTask.isCancelled) {
                    val onTimeout = second as Runnable?

                    futureTask.cancel(true)
                    Log.w("BillingClient", "Async task is taking too long, cancel it!")
                    onTimeout?.run()
                }
            }


            // Sends the same timeout report as branch 16, with event code 7, then posts an empty
            // result to the fragment's handler.
            19 -> {
                val client = first as BillingConnection
                val manager = second as ProductQueryListener
                val logMsg = BillingResults.EXECUTE_ASYNC_TIMEOUT
                val resultObj = BillingResults.ERROR


                client.logEvent(7, logMsg, resultObj)


                val book = java.util.Collections.emptyList<Any>()


                // isSuccess depends only on the response code carried by BillingResults.ERROR. The
                // list passed on is never null.
                val isSuccess = resultObj.responseCode == 0 && book != null
                manager.fragment.handler.post(PriceRefresher(manager, isSuccess, book))
            }


            // Timeout path for a purchase request: logs code 9 and passes ERROR with an empty
            // purchase list.
            20 -> {
                val client = first as BillingConnection
                val listener = second as PurchaseResultListener
                val logMsg = BillingResults.EXECUTE_ASYNC_TIMEOUT
                val errorResult = BillingResults.ERROR


                client.logEvent(9, logMsg, errorResult)


                val purchases = java.util.Collections.emptyList<Any>()


                val deliveredResult = errorResult

                listener.onPurchaseResult(deliveredResult, purchases)
            }


            // Reports billing setup completion. Anything the setup listener throws is logged
            // rather than propagated, so the calling thread continues.
            21 -> {
                val KeyFactory = first as AutoSizeHelper

                val listener = second as BillingOutcome

                try {

                    val clientObj = KeyFactory.client as BillingConnection
                    clientObj.setupListener.onBillingSetupFinished(listener)
                } catch (throwable: Throwable) {
                    Log.w("BillingClient", "Exception calling onBillingSetupFinished.", throwable)
                }
            }



            // The image view's current size becomes the target size, so this must run after
            // layout; before layout, both width and height are zero.
            22 -> {
                val activity = second as ThumbnailActivity
                activity.targetWidth = activity.imageView.width.toFloat()
                activity.targetHeight = activity.imageView.height.toFloat()

                try {
                    val data = first as Intent
                    val layerBitmap = AdConfigHolder.decodeScaledBitmap(
                        activity,
                        data.data,
                        activity.targetWidth,
                        activity.targetHeight
                    )
                    // resizeBitmap receives height before width, the reverse of the argument order
                    // given to decodeScaledBitmap.
                    val finalBitmap =
                        ImageUtils.resizeBitmap(
                            layerBitmap!!, activity.targetHeight.toInt(),
                            activity.targetWidth.toInt(),
                        )
                    activity.tempPath = "Temp_Path"
                    activity.caption = ""
                    activity.showBitmap(finalBitmap, "nonCreated")
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }

            // first holds the task to run now, and the queue supplies the next one until next()
            // returns null.
            23 -> {
                val taskType = second as TaskQueue
                val BackgroundWorker = taskType.queue
                var index = 0

                // Runs queued tasks in turn; after 16 in a row it hands the thread back by dispatching itself again.
                while (true) {

                    try {
                        (first as Runnable).run()
                    } catch (error: Throwable) {
                        // A failing task is reported, and the loop moves on to the next task.
                        ErrorReporter.report(error, EmptyCoroutineContext)
                    }

                    val currentWork = taskType.next()

                    if (currentWork == null) {
                        break
                    }
                    first = currentWork

                    // Traced: index reaches 16 just after the 16th task. If offerMore then
                    // accepts, this runnable is rescheduled with first already set to the 17th
                    // task. If offerMore refuses, the loop keeps going and asks again after every
                    // further task, because index stays at or above 16.
                    if (++index < 16 ||
                        !BackgroundWorker.offerMore(taskType)
                    ) {
                        continue
                    }
                    BackgroundWorker.reschedule(taskType, this)
                    break
                }
            }


            // Handles the first draw: warms up, sets the tracker's ready flag and the holder's
            // state, then removes the draw listener and clears the pending items.
            24 -> {
                val manager = FrameTracker.getInstance()


                Warmup.prepare()


                manager.ready.set(true)


                (second as DrawListenerHolder).state.ready = true


                (second as DrawListenerHolder).view.getViewTreeObserver()
                    .removeOnDrawListener(first as DrawListenerHolder)
                (second as DrawListenerHolder).state.items.clear()
            }


            // Lowers the thread's priority before running the task; larger values mean lower
            // priority on Android. A failure to change the priority is ignored, so the task still
            // runs.
            25 -> {
                try {
                    Process.setThreadPriority(10)
                } catch (ignored: Throwable) {

                }
                (first as Runnable).run()
            }


            // Saves the shared image to the gallery as "Photo_" plus the current time in
            // milliseconds plus ".png". It then dismisses the progress dialog after a one-second
            // pause, whether or not the save succeeded.
            26 -> {
                val progressDialog = first as ProgressDialog
                val shareImageActivity = second as ShareImageActivity
                try {


                    // imageUri must carry a file path. A null URI throws here and lands in the
                    // catch, which still dismisses the dialog.
                    shareImageActivity.imageFile = java.io.File(shareImageActivity.imageUri!!.path)



                    val inputStream: InputStream = java.io.FileInputStream(shareImageActivity.imageFile)
                    // use closes the stream even if decoding throws.
                    val bitmap = inputStream.use { android.graphics.BitmapFactory.decodeStream(it, null, null) }
                    val baseFilename = "Photo_" + System.currentTimeMillis()


                    val savedSuccessfully =
                        ShareImageActivity.saveBitmapToGallery(
                            shareImageActivity, bitmap, "$baseFilename.png"
                        )
                    if (savedSuccessfully) {

                        Thread.sleep(1000)
                        progressDialog!!.dismiss()
                    } else {
                        Thread.sleep(1000)
                        progressDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    // Any failure still dismisses the dialog after the same pause. An interrupt
                    // during that pause skips the dismiss and only prints the trace.
                    try {
                        Thread.sleep(1000)
                        progressDialog!!.dismiss()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }

            // Works like branch 26 but reads the image through the content resolver, so content
            // URIs are accepted as well as file URIs.
            27 -> {
                val progressDialog = first as ProgressDialog
                val shareImageActivity = second as ShareImageActivityTwo

                try {
                    val contentResolver = shareImageActivity.getContentResolver()
                    val inputStream: InputStream? = contentResolver.openInputStream(shareImageActivity.uri)
                    val bitmap = BitmapFactory.decodeStream(inputStream, null, null)
                    // openInputStream may return null. The stream is closed by hand, and any
                    // failure to close it is ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (ignored: IOException) {
                        }
                    }


                    val baseFilename = "Photo_" + System.currentTimeMillis()
                    val isSaved = ShareImageActivityTwo.saveBitmapToGallery(
                        shareImageActivity, bitmap, "$baseFilename.png"
                    )
                    if (isSaved) {

                        Thread.sleep(1000)
                        progressDialog!!.dismiss()
                    } else {
                        Thread.sleep(1000)
                        progressDialog!!.dismiss()
                    }
                } catch (ex: Exception) {
                    try {
                        Thread.sleep(1000)
                        progressDialog!!.dismiss()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Resumes the suspended task with second as its failure. Going through
                // intercepted() lets the continuation's interceptor, when it has one, choose the
                // thread.
                val owner = first as SuspendedTask
                val error = second as Throwable
                owner.intercepted().resumeWith(Result.failure(error))
            }
        }
    }
}

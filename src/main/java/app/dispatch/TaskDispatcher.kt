/*
 * Runs one deferred action picked by an integer code against a target object, so that a thread,
 * handler or executor can run many unrelated jobs through a single Runnable type. run() casts the
 * target to the type its code expects and then works only through that object's members, so
 * pairing a code with the wrong kind of target fails with ClassCastException when the job runs.
 * Codes 0 to 28 each have their own branch, and any other value restores saved thumbnail
 * components. Some branches repost themselves (6), block until interrupted (11) or drain a task
 * queue in a loop (14). The instance keeps no state of its own besides the code and the target.
 */
package app.dispatch

import android.app.ProgressDialog
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.a0_2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.p_2
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity
import com.sk.thumbnailmaker.activity.background.CollageMaker
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity
import com.sk.thumbnailmaker.activity.model.BackgroundImage
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity
import refs.ReferenceCleaner
import cache.RefKey
import component.EditTextWatcher
import eraser.DismissHandler
import eraser.ImageLoadTask
import recycler.ScrollbarFader
import toolbar.PanelMenuHost
import app.collage.MainGridFragment
import app.imagepicker.AutoSizeHelper
import app.imagepicker.ColorBorderView
import app.imageutil.ImageUtils
import app.listeners.HideLayerClickListener
import app.listeners.StickerLoadTask
import app.listeners.ThumbnailUpdateTask
import app.sticker.StickerStyle
import app.sticker.StickerTextView
import app.thumbnail.ui.PosterPagerAdapter
import thumbnail.image.ImageConstants
import thumbnail.image.StickerItem
import menus.ColorSwatch
import widget.TintableDrawable
import picker.ColorPicker
import billing.BillingClient
import billing.BillingResults
import billing.PendingBillingCall
import binding.TrackedView
import touch.RepeatClickListener
import graphics.FadingDrawable
import gallery.GalleryFragment
import concurrent.TaskQueue
import logging.TaskLog
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.logging.Level

/**
 * Runnable that performs one of several deferred actions, chosen by [action], on [target].
 */
class TaskDispatcher(val action: Int, val target: Any?): Runnable {

    /**
     * The cast at the start of each branch is the only check that target matches the action. A
     * missing cast target or a null target also fails at that cast.
     */
    override fun run() {
        when (action) {
            // Code 0 moves the gradient adapter's selection to its first entry.
            0 -> (target as GradientColorAdapter)
                .select(0)
            1 -> {
                // Code 1 reads f and replaces it with the shared k while holding the lock on a. It
                // then passes the value it took to f after leaving the lock, so that call never
                // runs under the lock.
                target as a0_2
                val f: Any?
                synchronized(target.a) {
                    f = target.f
                    target.f = a0_2.k
                }
                target.f(f)
            }
            2 -> {
                // Code 2 first clears the pending-rebind flag, while holding this runnable's own
                // monitor.
                synchronized(this) {
                    (target as TrackedView).pendingRebind = false
                }
                // Drain references that have already been cleared.
                while (TrackedView.referenceQueue.poll() != null) {
                }
                val mTarget = target as TrackedView
                // A detached root cannot be bound yet. The listener is removed before it is added,
                // so repeated runs leave at most one registration.
                if (!mTarget.root.isAttachedToWindow) {
                    // Try again once the root view is attached.
                    val listener = TrackedView.reattachListener
                    mTarget.root.removeOnAttachStateChangeListener(listener)
                    mTarget.root.addOnAttachStateChangeListener(listener)
                    return
                }
                // If a binding pass is already running, this run asks for a new rebind instead of
                // nesting executeBindings.
                if (mTarget.rebinding) {
                    mTarget.requestRebind()
                    return
                }
                if (mTarget.hasPendingBindings()) {
                    // The rebinding flag wraps executeBindings, so a rebind requested from inside
                    // it takes the branch above.
                    mTarget.rebinding = true
                    mTarget.executeBindings()
                    mTarget.rebinding = false
                }
            }
            3 -> {
                // Code 3 ends the pager adapter's grace period before it removes stale fragments,
                // so the removal sees inGracePeriod already false.
                target as PosterPagerAdapter
                target.inGracePeriod = false
                target.removeStaleFragments()
            }
            4 -> {
                target as p_2
                target.w.b(target)
            }
            5 -> {
                // Code 5 runs the watcher's action and swallows exactly two exceptions, each
                // matched by its full message text. Any other IllegalStateException or
                // NullPointerException, including one whose wording differs, is rethrown.
                try {
                    EditTextWatcher.performAction(target as EditTextWatcher)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    )
                        throw e
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    )
                        throw e
                }
            }
            6 -> {
                // Code 6 reposts this same runnable before it fires the click. Repeats therefore
                // keep their interval even when the click listener is slow, and the chain ends
                // only when the runnable is removed from the handler.
                target as RepeatClickListener
                // Schedule the next repeat, then fire the click.
                target.handler.postDelayed(this, target.interval)
                target.clickListener.onClick(target.view)
            }
            7 -> {
                val mTarget = target as StickerRemoveActivity
                // Code 7 picks the tiled backdrop by hintsEnabled: tbg3 when hints are on, tbg
                // otherwise. Both are tiled to screen width by canvas height, and the same
                // drawable becomes the shared bgSourceBitmap.
                if (mTarget!!.hintsEnabled) {
                    val bgBitmap = ImageUtils.createTiledBitmap(
                        mTarget,
                        R.drawable.tbg3,
                        mTarget.screenWidth,
                        mTarget.canvasHeight
                    )
                    mTarget.backgroundImageView!!.setImageBitmap(bgBitmap)
                    StickerRemoveActivity.bgSourceBitmap =
                        ImageUtils.loadCircleAvatar(mTarget, R.drawable.tbg3)
                } else {
                    val bgBitmap = ImageUtils.createTiledBitmap(
                        mTarget,
                        R.drawable.tbg,
                        mTarget.screenWidth,
                        mTarget.canvasHeight
                    )
                    mTarget.backgroundImageView!!.setImageBitmap(bgBitmap)
                    StickerRemoveActivity.bgSourceBitmap =
                        ImageUtils.loadCircleAvatar(mTarget, R.drawable.tbg)
                }
                // The "uri" extra is passed to ImageLoadTask as it is, including null when the
                // intent does not carry it.
                val importUri = mTarget.intent.getStringExtra("uri")
                mTarget.busy = false
                // The dialog is indeterminate and not cancelable, so the user waits until the
                // loading thread or its caller dismisses it.
                val progressDialog = ProgressDialog.show(
                    mTarget, "peocessing", mTarget.getResources()
                        .getString(R.string.importing_image), true
                )
                progressDialog.setCancelable(false)
                // Loading runs on a new thread so the UI thread stays free. The dismiss listener
                // then hands control back to the activity.
                Thread(ImageLoadTask(mTarget, importUri, progressDialog)).start()
                progressDialog.setOnDismissListener(DismissHandler(0,mTarget))
            }
            8 -> {
                // Code 8 fades the scrollbar out. State 1 cancels the running animator first,
                // state 2 fades straight from where it is, and any other state returns untouched.
                target as ScrollbarFader
                val l_ = target.animator
                val j = target.animationState
                if (j != 1) {
                    if (j != 2) return
                } else {
                    l_.cancel()
                }
                // Both handled states move to state 3 and animate from the current value down to 0
                // over 500 ms. For example, a value of 0.6 at state 1 is cancelled and then fades
                // from 0.6 to 0.
                target.animationState = 3

                l_.setFloatValues(l_.animatedValue as Float, 0.0f)
                l_.duration = 500L
                l_.start()
            }
            9 -> (target as StaggeredGridLayoutManager)
                .K0()
            10 -> {
                // Code 10 lowers the calling thread to background priority before it runs the
                // wrapped runnable. The priority stays lowered on that thread after the call
                // returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }
            11 -> {
                target as ReferenceCleaner
                var ref: RefKey?
                // Blocks on the queue until interrupted, cleaning each reference as it arrives.
                while (true) {
                    try {
                        // remove() blocks with no timeout. Every reference put on this queue must
                        // be a RefKey, or the cast throws and ends the loop.
                        ref = (target.source as ReferenceQueue<*>).remove() as RefKey
                        target.clean(ref)
                    } catch (e: InterruptedException) {
                        // Restoring the interrupt flag lets whoever owns the thread see that it
                        // was interrupted after the loop exits.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            12 -> {
                try {
                    // Code 12 clears Glide's disk cache, which Glide requires to be done off the
                    // main thread. Codes 22 and 25 do the same for other screens, each followed by
                    // a 100 ms pause.
                    com.bumptech.glide.Glide.get((target as GalleryFragment).requireActivity()).clearDiskCache()
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
            13 -> {
                // Code 13 rebuilds the panel menu for feature 0 while the color-swatch menu, if
                // that is its type, stops sending updates.
                target as PanelMenuHost
                val callback = target.windowCallback
                val menu = target.obtainMenu()
                val menuBuilder = menu as? ColorSwatch
                menuBuilder?.stopUpdates()
                try {
                    menu.clear()
                    // Creation and preparation must both return true to keep the items. If either
                    // returns false, the menu is cleared again and stays empty. Preparation is
                    // called with a null view.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(
                            0,
                            null,
                            menu
                        )
                    ) {
                        menu.clear()
                    }
                } finally {
                    // Updates are turned back on in finally, so a throwing callback does not leave
                    // the menu frozen.
                    menuBuilder?.startUpdates()
                }
            }
            14 -> {
                val mTarget = target as TaskQueue
                // Take the next task; nothing to do when there is none.
                var task = synchronized(mTarget) {
                    // runCount goes up even when no task is available and the branch returns.
                    mTarget.runCount++
                    mTarget.nextTask()
                } ?: return

                // The worker thread takes each task's name while it runs. The original name is
                // saved here and put back in finally.
                val currentThread = Thread.currentThread()
                val threadName: String = currentThread.name
                try {
                    // Keep going until there is nothing left to run.
                    while (true) {
                        currentThread.name = task.name
                        val logger = mTarget.logger
                        val queue = task.queue!!
                        // The FINE check is made once per run. startNanos is -1 when logging is
                        // off and is read only when it is on.
                        val loggable = logger.isLoggable(Level.FINE)
                        val startNanos: Long
                        if (loggable) {
                            startNanos = System.nanoTime()
                            TaskLog.log(logger, task, queue, "starting")
                        } else {
                            startNanos = -1L
                        }

                        // runOnce returns the delay in nanoseconds that afterRun uses to schedule
                        // the task again.
                        val delayNanos: Long = try {
                            task.runOnce()
                        } catch (throwable: Throwable) {
                            if (loggable) {
                                TaskLog.log(
                                    logger,
                                    task,
                                    queue,
                                    "failed a run in " + TaskLog.formatDuration(
                                        System.nanoTime() - startNanos
                                    )
                                )
                            }
                            // The failure is logged with its elapsed time and then rethrown, so
                            // the outer handler can report the failed run.
                            throw throwable
                        }
                        if (loggable) {
                            TaskLog.log(
                                logger, task, queue, "finished run in " + TaskLog.formatDuration(
                                    System.nanoTime() - startNanos
                                ))
                        }

                        // After the task completes, try to find its successor.
                        task = synchronized(mTarget) {
                            // A successful run is reported with its delay and true. The next task
                            // is then claimed in the same locked block.
                            TaskQueue.afterRun(mTarget, task, delayNanos, true)
                            mTarget.nextTask()
                        } ?: return
                    }
                } catch (throwable: Throwable) {
                    synchronized(mTarget) {
                        // The task that failed is reported with delay -1 and false before the
                        // error leaves the loop.
                        TaskQueue.afterRun(mTarget, task, -1L, false)
                    }
                    // Any error other than an interrupt propagates out of the runnable. An
                    // interrupt ends the loop quietly.
                    if (throwable !is InterruptedException) {
                        throw throwable
                    }
                    // Restore the interrupt flag that was consumed by the exception.
                    Thread.currentThread().interrupt()
                } finally {
                    currentThread.name = threadName
                }
            }
            15 -> {
                target as FadingDrawable
                // Code 15 advances the fade and then invalidates the drawable so the new frame is
                // drawn.
                target.animate(true)
                target.invalidateSelf()
            }
            16 -> {
                target as TintableDrawable
                // Code 16 clears pendingAction before it re-applies the drawable state.
                target.pendingAction = null
                target.drawableStateChanged()
            }
            17 -> (target as SearchAutoComplete)
                .run {
                    // The keyboard is requested once; the request is then cleared for later runs.
                    if (pendingShowSoftInput) {
                        (context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(this, 0)
                        // Clearing the flag means a later run does nothing unless a new show is
                        // requested.
                        pendingShowSoftInput = false
                    }
                }
            18 -> (target as Toolbar)
                .showOverflowMenu()
            19 -> {
                target as ColorPicker
                // Code 19 tells the picker's dismiss listener that its dialog was dismissed.
                target.dismissListener.onDismiss(target.dialog)
            }
            20 -> {
                target as androidx.fragment.app.b_2
                if (target.e0 != null) {
                    target.h()
                }
            }
            21 -> (target as androidx.fragment.app.d_2).x(true)
            22 -> {
                try {
                    com.bumptech.glide.Glide.get(target as BackgrounImageActivity).clearDiskCache()
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            23 -> {
                target as MainGridFragment
                // Code 23 loads the next page of backgrounds. The first step removes the last
                // entry, so the list must not be empty, or removeAt(-1) throws.
                val entries = target.adapter.objectList as ArrayList<*>
                // Drop the trailing loading placeholder.
                entries.removeAt(entries.size - 1)
                // After the removal, entries.size equals the old last index, so this reports the
                // position the placeholder had.
                target.adapter.notifyItemRemoved(entries.size)
                val adapter = target.adapter
                val backgroundSource = target.pager
                @Suppress("UNCHECKED_CAST")
                val loaded = backgroundSource.loaded as ArrayList<BackgroundImage>
                val previousSize = loaded.size
                ArrayList<BackgroundImage>()
                val chargerList = backgroundSource.source as ArrayList<*>
                // The page starts at the current loaded size. For example, with 32 loaded and 40
                // in the source, indices 32 to 47 are tried and only 32 to 39 are added.
                val chargerListCount = previousSize + 16

                // Load the next page of up to 16 backgrounds.
                for (i in previousSize until chargerListCount) {
                    if (i < chargerList.size) {
                        loaded.add(chargerList[i] as BackgroundImage)
                    }
                }
                adapter.notifyDataSetChanged()
                target.adapter.notifyDataSetChanged()
                // The scroll listener's loading flag is cleared only after the new items are in
                // the list.
                target.scrollListener.loading = false
            }
            24 -> {
                target as CollageMaker
                val defaultValue = CollageMaker.defaultValue
                // Code 24 draws the collage's first page.
                target.drawCollagePage(0)
            }
            25 -> {
                try {
                    com.bumptech.glide.Glide.get(target as ThumbCatActivity).clearDiskCache()
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            26 -> {
                val helper = target as AutoSizeHelper
                // Code 26 tells the billing state listener that the service disconnected. Any
                // exception from the listener is logged and dropped so it does not escape the
                // runnable.
                try {
                    (helper.client as BillingClient).stateListener.onBillingServiceDisconnected()
                } catch (e: Throwable) {
                    android.util.Log.w("BillingClient", "Exception calling onBillingServiceDisconnected.", e)
                }
            }
            27 -> {
                target as PendingBillingCall
                val client = target.client
                // Code 27 ends a billing call that timed out. It resets the client state to 0,
                // logs the timeout reason and result for the request, and completes the call with
                // that same timeout result.
                client.updateState(0)
                val reason = BillingResults.EXECUTE_ASYNC_TIMEOUT
                val result = BillingResults.serviceTimeout
                client.logResult(target.request, reason, result)
                target.complete(result)
            }
            28 -> {
                val mTarget =
                    (target as HideLayerClickListener)
                        .fragment


                // Code 28 works only when i() returns non-null. It hides the layer container and
                // shows the layer-controls button, and either view may be missing, which the safe
                // calls skip.
                if (mTarget.i() != null) {
                    val linearLayoutLayer: View? =
                        mTarget.P().findViewById(R.id.lay_container)
                    linearLayoutLayer?.visibility = View.GONE
                    val erase =
                        mTarget.P().findViewById<ImageView>(R.id.btn_layControls)
                    erase?.visibility = View.VISIBLE
                }
            }
            else -> {
                val mTarget = (target as ThumbnailUpdateTask)
                    .activity
                // Any other code restores a saved thumbnail design, starting by dismissing the
                // progress dialog.
                mTarget.progressDialog.dismiss()
                // Restore the saved components in key order.
                val keySet = ArrayList<Int>(mTarget.components.keys)
                Collections.sort(keySet)
                // Each component is either a StickerItem or, in every other case, is cast to
                // StickerStyle for a text sticker.
                for (position in 0 until keySet.size) {
                    val mCatList = mTarget.components[keySet[position]]
                    if (mCatList is StickerItem) {
                        val sticker_ = mCatList as StickerItem
                        val path: String = sticker_.path
                        // An empty path adds the image sticker without looking at the file system.
                        if (path == "") {
                            val stickerView = ColorBorderView(mTarget)
                            ThumbnailActivity.stickerContainer.addView(stickerView)
                            // The view joins the container before it is sized. The canvas size
                            // comes from the canvas layout, which reports 0 for width and height
                            // if it has not been laid out yet.
                            stickerView!!.setScreenSize(mTarget.screenWidth, mTarget.screenHeight)
                            val top: Float = mTarget.canvasLayout.width.toFloat()
                            val left: Float = mTarget.canvasLayout.height.toFloat()
                            stickerView!!.canvasWidth = top
                            stickerView!!.canvasHeight = left
                            stickerView.setComponentInfo(sticker_)
                            val idSeed = ImageConstants.idSeed
                            stickerView.id = View.generateViewId()
                            stickerView.initView()
                            stickerView.callback = mTarget
                            stickerView.setBorderVisibility(false)
                            // The branches in view count each component they handle, whether they
                            // place it or report it missing. After the loop, the count is compared
                            // with components.size.
                            mTarget.loadedCount++
                        } else {
                            val f =
                                File(mTarget.filesDir, ".Thumbnail Design Stickers/category1")
                            // If the sticker directory cannot be created, a toast is shown and the
                            // branch returns. The remaining components and the background are then
                            // left unrestored.
                            if (!f.exists() && !f.mkdirs()) {
                                Toast.makeText(
                                    mTarget,
                                    mTarget.getResources().getString(R.string.create_dir_err),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            val stickerFile = File(
                                mTarget.filesDir,
                                ".Thumbnail Design Stickers/category1"
                            )
                            if (stickerFile.exists()) {
                                val sCatFile =
                                    File(path)
                                // An image sticker is placed only when its file exists on disk.
                                if (sCatFile.exists()) {
                                    val stickerView = ColorBorderView(mTarget)
                                    ThumbnailActivity.stickerContainer.addView(stickerView)
                                    stickerView.setScreenSize( mTarget.screenWidth, mTarget.screenHeight)
                                    val top: Float = mTarget.canvasLayout.width.toFloat()
                                    val left: Float = mTarget.canvasLayout.height.toFloat()
                                    stickerView.canvasWidth = top
                                    stickerView.canvasHeight = left
                                    stickerView.setComponentInfo(sticker_)
                                    val idSeed = ImageConstants.idSeed
                                    stickerView.id = View.generateViewId()
                                    stickerView.initView()
                                    stickerView.callback = mTarget
                                    stickerView.setBorderVisibility(false)
                                    mTarget.loadedCount++
                                } else {
                                    // firstMissing limits the missing-sticker notice to one per
                                    // restore. readyToDismiss lets the dialog close once
                                    // everything is counted.
                                    if (mTarget.firstMissing) {
                                        mTarget.readyToDismiss = true
                                        ThumbnailActivity.showMissingStickers(mTarget)
                                        mTarget.firstMissing = false
                                    }
                                    mTarget.loadedCount++
                                }
                            } else {
                                val sCatFile = File(path)
                                if (sCatFile.exists()) {
                                    val stickerView = ColorBorderView(mTarget)
                                    ThumbnailActivity.stickerContainer.addView(stickerView)
                                    stickerView.setScreenSize(mTarget.screenWidth, mTarget.screenHeight)
                                    val top: Float =
                                        mTarget.canvasLayout.width.toFloat()
                                    val left: Float =
                                        mTarget.canvasLayout.height.toFloat()
                                    stickerView.canvasWidth = top
                                    stickerView.canvasHeight = left
                                    stickerView.setComponentInfo(sticker_)
                                    val idSeed = ImageConstants.idSeed
                                    stickerView.id = View.generateViewId()
                                    stickerView.initView()
                                    stickerView.callback = mTarget
                                    stickerView.setBorderVisibility(false)
                                    mTarget.loadedCount++
                                } else {
                                    val x = sCatFile.name
                                    val fileName = x.replace(".png", "")
                                    // Short names are fetched in the background.
                                    if (fileName.length < 7) {
                                        mTarget.readyToDismiss = false
                                        StickerLoadTask(mTarget, sticker_)
                                            .execute(path)
                                    } else {
                                        if (mTarget.firstMissing) {
                                            mTarget.readyToDismiss = true
                                            ThumbnailActivity.showMissingStickers(mTarget)
                                            mTarget.firstMissing = false
                                        }
                                        mTarget.loadedCount++
                                    }
                                }
                            }
                        }
                    } else {
                        val stickerTextView = StickerTextView(mTarget)
                        ThumbnailActivity.stickerContainer.addView(stickerTextView)
                        val stickerSave = mCatList as StickerStyle
                        stickerTextView.setTextInfo(stickerSave)
                        val idSeed = ImageConstants.idSeed
                        stickerTextView.id = View.generateViewId()
                        stickerTextView.initView()
                        stickerTextView.callback = mTarget
                        stickerTextView.setBorderVisibility(false)
                        // Each text sticker overwrites the current font, opacity and size, so the
                        // last one in key order decides them.
                        mTarget.currentFont = stickerSave.font
                        mTarget.currentOpacity =
                            stickerSave.textAlpha.toInt()
                        mTarget.currentSize =
                            stickerSave.size.toInt()
                        mTarget.loadedCount++
                    }
                }


                // The dialog is dismissed again only when every component has been counted and
                // readyToDismiss is set. IllegalArgumentException from dismiss is caught and
                // printed.
                if (mTarget.components.size == mTarget.loadedCount) {
                    if (mTarget.readyToDismiss) {
                        try {
                            mTarget.progressDialog.dismiss()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }

                if (mTarget.backgroundName != "") {
                    // The background is looked up by drawable name in this package. getIdentifier
                    // returns 0 when no drawable has that name.
                    val imgResId: Int = mTarget.resources.getIdentifier(
                        mTarget.backgroundName, "drawable", mTarget.packageName
                    )
                    ThumbnailActivity.applyBackground(mTarget, imgResId)
                }

            }
        }
    }

}

/*
 * Bundles three untyped arguments and an integer selector into one Runnable whose run method
 * switches on the selector to perform one of several unrelated callbacks. Some branches chain to
 * others by building a new instance: kind 2 posts kind 3 to the UI thread with a saved file name,
 * kind 5 registers kind 4 as the completion of the work it launches, and kind 6 registers kind 7
 * on the object returned by a shutdown call. Each branch casts the slots to the types it expects,
 * so the selector and the arguments must be chosen together. The only state is the three slots and
 * the selector.
 */
package app.inapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.r0_2
import androidx.work.impl.WorkDatabase

import com.onesignal.core.activities.PermissionsActivity
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity

import app.callbacks.MultiplexCallback
import app.restore.RestoreConnectionListener
import thumbnail.image.AdConfigHolder

import g3.x_2

import h3.b0_2
import h3.g0_2
import h3.i0_2

import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import k1.q_2

import o3.p_2
import o3.t_2

import of.r_2
import of.w_2
import of.z0

import zg.q0_2

/**
 * The slots carry no types of their own; run casts them per branch, so pairing a kind with the
 * wrong arguments fails with a ClassCastException at run time.
 */
class DispatchRunnable2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = first as RestoreConnectionListener

                val pendingCount = second as AtomicInteger

                val success = third as AtomicBoolean
                val l2 = holder.fragment
                // Only the last finished task reports the combined result
                if (pendingCount.decrementAndGet() == 0) {
                    val get = success.get()
                    com.bumptech.glide.c_2.B(l2.prefsHelper, get)
                    // The result runnable is posted only while the host activity is still alive,
                    // so a finished restore on a destroyed screen skips the UI update.
                    if (AdConfigHolder.isActivityAlive(l2.hostActivity)) {
                        l2.hostActivity.runOnUiThread(RestoreResultRunnable(holder, get))
                    }
                }
            }
            1 -> {
                com.onesignal.core.internal.application.impl.b_2.f(
                    first as com.onesignal.core.internal.application.impl.b_2,
                    second as Runnable,
                    third as com.onesignal.core.internal.application.impl.b_2
                )
            }
            2 -> {
                val removeActivity: StickerRemoveActivity = first as StickerRemoveActivity
                val removeBitmap: Future<*> = second as Future<*>
                val editorBitmap = third as MultiplexCallback
                try {
                    // get blocks until the future finishes, and its String result is then handed
                    // to the UI thread as kind 3.
                    val fileName: String = removeBitmap.get() as String
                    removeActivity.runOnUiThread(DispatchRunnable2(removeActivity, fileName, editorBitmap, 3))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An empty file name is the failure marker that kind 3 checks, so any
                    // exception from the future ends in the failure toast.
                    removeActivity.runOnUiThread(DispatchRunnable2(removeActivity, "", editorBitmap, 3))
                }
            }
            3 -> {
                val v = first as StickerRemoveActivity
                val fileName = second as String
                val saveBitmap = third as MultiplexCallback
                // Only the empty string counts as failure; any other name is returned as the path
                // extra.
                if (fileName.isEmpty()) {
                    Toast.makeText(v.applicationContext, "Failed to save the image.", Toast.LENGTH_SHORT).show()
                } else {
                    // The result is set and finished on the activity held by the callback's
                    // target, not on the activity in the first slot.
                    val resultActivity = saveBitmap.target as StickerRemoveActivity
                    resultActivity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("id", resultActivity.intentId).putExtra("path", fileName)
                    )
                    resultActivity.finish()
                }
            }
            4 -> {
                val processor = first as h3.e_2
                val future = second as x.l_2
                val workerWrapper = third as i0_2
                // If the future's result can't be read because the wait is interrupted or the work
                // threw, reschedule stays true.
                var reschedule = true
                try {
                    reschedule = future.v.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep the default when the result is unavailable
                } catch (e: ExecutionException) {
                    // keep the default when the result is unavailable
                }
                // Lookup, possible removal and listener calls all happen under the lock held in k,
                // the same lock that processWorkSpec takes before registering work.
                synchronized(processor.k) {
                    val workId = com.bumptech.glide.f_2.j(workerWrapper.a)
                    val idString = workId.a
                    // Compared by identity, so b is called only when d still returns this exact
                    // wrapper and not a newer one stored under the same id.
                    if (processor.d(idString) === workerWrapper) {
                        processor.b(idString)
                    }
                    x_2.e().a(
                        h3.e_2.l,
                        h3.e_2::class.java.simpleName + " " + idString + " executed; reschedule = " + reschedule
                    )
                    val listeners = processor.j
                    // Listeners are visited by index up to the size read here, and each gets the
                    // same id and reschedule value.
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners[i]
                        i++
                        (listener as h3.b_2).a(workId, reschedule)
                    }
                }
            }
            5 -> processWorkSpec()
            6 -> {
                val pVar = first as hd.b_2

                val dVar = second as bd.c_2
                val ui = third as bd.c_2

                pVar.G = false
                // The object returned by shutdown receives a kind 7 runnable that gets that object
                // in its second slot.
                val c = pVar.x.shutdown()
                c.f(DispatchRunnable2(dVar, c, ui, 7))
            }
            7 -> {
                val d = first as bd.c_2
                    val a = second as bd.c_2
                    val b = third as bd.c_2
                    // b.e is called only when both d.b and a.b return true; otherwise b.a is
                    // called with null.
                    if (d.b() && a.b()) {
                        b.e()
                    } else {
                        b.a(null)
                    }
            }
            8 -> initEmojiCompat()
            9 -> {
                val controller = first as p1.g_2
                val view = second as View
                val animationInfo = third as p1.c_2
                // The view transition is ended before the animation info's d is called.
                controller.a.endViewTransition(view)
                animationInfo.d()
            }
            10 -> {
                val database = first as WorkDatabase
                val name = second as String
                val manager = third as h3.w_2
                val dao: t_2 = database.w()
                @Suppress("UNCHECKED_CAST")
                val ids = app.imageutil.ImageUtils.performBlocking(
                    dao.a, true, false,
                    com.onesignal.taldeZo.internal.triggers.impl.a_2(name, 11)
                ) as List<String>
                for (id in ids) {
                    p3.h_2.a(manager, id)
                }
            }


            11 -> {
                com.onesignal.core.activities.PermissionsActivity.a(first as PermissionsActivity, second as Array<String>, third as IntArray)
            }
            12 -> {
                val it = first as oa.a_2
                val callback = second as zg.g_2
                val response = third as q0_2
                val call = it.w as zg.m_2
                // When call.v.g reports true, the callback gets an IOException with the message
                // "Canceled" through p in place of the response.
                if (call.v.g()) callback.p(call, IOException("Canceled")) else callback.b(call, response)
            }
            else -> {
                val it = first as oa.a_2
                val callback = second as zg.g_2
                val error = third as Throwable
                // Every kind not matched above lands here, so any unknown selector is treated as
                // an error delivery and needs a Throwable in the third slot.
                callback.p(it.w as zg.m_2, error)
            }
        }

    }

    private fun initEmojiCompat() {
        val factory: j4.c_2 = first as j4.c_2
        val loaderCallback: rg.g_2 = second as rg.g_2
        val executor: ThreadPoolExecutor = third as ThreadPoolExecutor

        try {
            // A null from the lookup is turned into an exception, so it reaches the same catch
            // block as any other failure.
            val compat = com.bumptech.glide.f_2.g(factory.u) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val loadingConfig = compat.b as q_2
            // The executor is stored while holding the lock object x of the loading config.
            synchronized(loadingConfig.x) {
                loadingConfig.z = executor
            }
            (compat.b as k1.i_2).a(k1.l_2(loaderCallback, executor))
        } catch (t: Throwable) {
            // On any failure the error goes to the loader callback and the executor is shut down,
            // so it can't be reused after this call.
            loaderCallback.z(t)
            executor.shutdown()
        }
    }

    private fun processWorkSpec() {
        val holder = first as z3.b_2
        val startToken = second as h3.j_2
        val runtimeExtras = third as r0_2?
        val processor = holder.v_3 as h3.e_2

        val workSpecId = startToken.a
        val idString = workSpecId.a
        val tags = ArrayList<Any?>()
        // The lookup also fills tags, which are later passed into the new b0_2 along with the
        // WorkSpec.
        val workSpec = processor.e.n(h3.d_2(processor, tags, idString)) as p_2?
        if (workSpec == null) {
            x_2.e().h(h3.e_2.l, "Didn't find WorkSpec for id $workSpecId")
            processor.h(workSpecId)
            return
        }
        synchronized(processor.k) {
            // If f reports the id as already present, nothing new is started: a matching
            // generation only gains another start token, and any other generation is passed to h.
            if (processor.f(idString)) {
                @Suppress("UNCHECKED_CAST")
                val set = processor.h[idString] as MutableSet<Any?>
                // Same generation is already running: just attach the token
                if ((set.iterator().next() as h3.j_2).a.b == workSpecId.b) {
                    set.add(startToken)
                    x_2.e().a(h3.e_2.l, "Work $workSpecId is already enqueued for processing")
                } else {
                    processor.h(workSpecId)
                }
                return
            }
            // A WorkSpec found with generation 2 while the token asks for 1 is not run; the token
            // is passed to h instead.
            if (workSpec.t != workSpecId.b) {
                processor.h(workSpecId)
                return
            }
            val b0Var = b0_2(processor.b, processor.c, processor.d, processor, processor.e, workSpec, tags)
            // Runtime extras replace the builder's h field only when given; a null keeps the
            // builder's own value.
            if (runtimeExtras != null) {
                b0Var.h = runtimeExtras
            }
            val i0Var = i0_2(b0Var)
            val dispatcher = i0Var.e.w as r_2
            val job: z0 = w_2.c()
            val future = android.support.v4.media.session.a_2.t(
                com.bumptech.glide.f_2.v(dispatcher, job),
                g0_2(i0Var, null, 1)
            )
            // The kind 4 completion runs on the executor taken from d.y once the future finishes,
            // and reports the outcome to the processor's listeners.
            val completion = DispatchRunnable2(processor, future, i0Var, 4)
            val executor = processor.d.y as w3.e_2
            future.v.P(completion, executor)
            // The wrapper in g and the token set in h are written inside the lock, so a second
            // start for the same id sees them in the f check.
            processor.g[idString] = i0Var
            val hashSet = HashSet<Any?>()
            hashSet.add(startToken)
            processor.h[idString] = hashSet
        }

        x_2.e().a(h3.e_2.l, "${h3.e_2::class.java.simpleName}: processing $workSpecId")
    }
}

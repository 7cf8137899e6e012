/*
 * Dispatcher driven by a kind number: a caller builds an instance with a kind and a target, then
 * runs or posts it. run() casts the target to the type that kind expects and performs one step on
 * it. The kinds cover a billing subscriptions query and process-level pause and stop events. They
 * also cover latch release, view redraws, and activity recreation with a reflective path below API
 * 28. Others run a per-frame animation loop that re-posts itself through the Choreographer, load a
 * font and its metadata with the outcome reported under a lock, and log failed export results. All
 * lasting state lives in the targets.
 */
package app.inapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.u_2;

import app.callbacks.MultiplexCallback;
import app.collage.SizeOptionsFragment;
import app.colorpicker2.ColorPickerDialog;
import app.imageutil.ImageUtils;
import app.network.MultiAdapter;
import app.tasks2.TaskRunnable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import d1.o_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import k1.q_2;


import of.x0_2;

// Runs one of several small tasks, chosen by kind, on the given target.
public final class DispatchRunnable implements Runnable {
    /**
     * run() casts this to the type its kind needs. A mismatched target fails with
     * ClassCastException only when run, not when built.
     */
    public final Object target;
    /**
     * Selects the branch in run(). Values 0 to 19 each have their own case, and every other value,
     * negative ones included, takes the default case.
     */
    public final int kind;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Always builds kind 17, with the export result as its target.
     */
    public DispatchRunnable(bd.c_2 exportResult, o8.a_2 otelRunnable) {
        kind = 17;
        target = exportResult;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InAppFragment fragment = (InAppFragment) target;
                // Queries through billingClient.S only when no subscriptions query is pending and
                // a client exists. Otherwise the run does nothing.
                if (!fragment.subscriptionsQueryPending) {
                    if (fragment.billingClient != null) {
                        fragment.billingClient.S(new MultiAdapter(fragment));
                    }
                }
                break;
            case 1:
                f0_2 processOwner = (f0_2) target;
                u_2 lifecycle = processOwner.z;
                // ON_PAUSE is sent only when v is 0, and it marks w. ON_STOP needs u at 0 and w
                // already set. So one run can send pause and then stop in that order, and stop
                // never goes out before a pause has been recorded.
                if (processOwner.v == 0) {
                    processOwner.w = true;
                    lifecycle.g(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.u == 0 && processOwner.w) {
                    lifecycle.g(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    processOwner.x = true;
                }
                break;
            // Releases threads waiting on the latch. Each run counts down exactly once.
            case 2:
                ((CountDownLatch) target).countDown();
                break;
            case 3:
                // Runs MultiplexCallback kind 4 for the initializer inside the critical section of
                // the guard returned for it.
                app.callbacks.TransportMembers.guardOf((WorkInitializer) target).runCriticalSection(new MultiplexCallback(4, (WorkInitializer)target));
                break;
            // Kinds 4 and 5 only ask the button to redraw, or the carousel to lay out again, on
            // its next pass.
            case 4:
                ((MaterialButton) target).invalidate();
                break;
            case 5:
                ((CarouselLayoutManager) target).requestLayout();
                break;
            // Kinds 6, 7, 8, 11 and 16 just pass the target to a static method and do nothing more
            // here.
            case 6:
                com.onesignal.core.internal.application.impl.b_2.d((com.onesignal.common.threading.d_2) target);
                break;
            case 7:
                com.onesignal.core.internal.purchases.impl.a_2.a((com.onesignal.core.internal.purchases.impl.a_2) target);
                break;
            case 8:
                com.onesignal.notifications.activities.a_2.b((com.onesignal.notifications.activities.a_2) target);
                break;
            case 9:
                ((AppCompatActivity) target).invalidateOptionsMenu();
                break;
            case 10:
                e.k kVar = (e.k) target;
                // The stored runnable v is cleared right after it runs, so each assigned runnable
                // runs at most once. A null v means the run does nothing.
                Runnable runnable = kVar.v;
                if (runnable != null) {
                    runnable.run();
                    kVar.v = null;
                }
                break;
            case 11:
                e.m_2.a((e.m_2) target);
                break;
            case 12: {
                x0_2 completer = (x0_2) target;
                // A null target is accepted here and skipped. Otherwise b is called with null.
                if (completer != null) {
                    completer.b(null);
                }
                break;
            }
            case 13:
                Activity activity = (Activity) target;
                // Finishing activities are left alone, and nothing is recreated for them.
                if (!activity.isFinishing()) {
                    Handler mainHandler = h0.g_2.g;
                    Method recreateMethod = h0.g_2.f;
                    // From API 28 the platform recreate() is used directly. The reflective path
                    // below is tried only on older levels.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the reflective path needs the Method read above. If it
                        // is null, control drops to the plain recreate() at the end.
                        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || recreateMethod != null) {
                            // Continues only when at least one of the two static handles e and d
                            // is set. Otherwise it uses the plain recreate().
                            if (h0.g_2.e != null || h0.g_2.d != null) {
                                try {
                                    // Both values read reflectively from the activity must be
                                    // non-null, or control falls through to the plain recreate().
                                    Object mActivityThreadClass = h0.g_2.c.get(activity);
                                    if (mActivityThreadClass != null) {
                                        Object instrumentationClass = h0.g_2.b.get(activity);
                                        if (instrumentationClass != null) {
                                            Application application = activity.getApplication();
                                            h0.f_2 callbacks = new h0.f_2(activity);
                                            // The callbacks are registered on the application
                                            // before the recreate call. A TaskRunnable carrying
                                            // them and the value read from the activity is then
                                            // queued on the handler.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            mainHandler.post(new TaskRunnable(1, callbacks, mActivityThreadClass, false));
                                            // On API 26 and 27 the stored Method is invoked with
                                            // the two reflective values and fixed arguments in
                                            // place of recreate(). Other levels below 28 call
                                            // recreate().
                                            boolean twentyEightCompat = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                            try {
                                                if (twentyEightCompat) {
                                                    int lower28 = 0;
                                                    recreateMethod.invoke(instrumentationClass, mActivityThreadClass, null, null, lower28, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } catch (Throwable e) {
                                                throw e;
                                            } finally {
                                                // The finally block queues the second TaskRunnable,
                                                // with the application and callbacks, even when the
                                                // call throws. So the registration above is always
                                                // followed by it.
                                                mainHandler.post(new TaskRunnable(2,
                                                        application, callbacks, false));
                                            }
                                            // Returns here so the fallback recreate() below does
                                            // not run a second time.
                                            return;
                                        }
                                    }
                                } catch (Throwable t) {
                                }
                            }
                        }
                        // Reached when a reflective check fails or the reflective call throws. In
                        // that second case the second TaskRunnable has already been queued before
                        // this plain recreate() runs.
                        activity.recreate();
                    }
                }
                break;
            case 14:
                // Frame step: moves each registered animation to the current frame time, then
                // posts itself again while any animations remain.
                j1.c_2 outerHandler = (j1.c_2) target;
                j1.c_2 currentAnimationHandler = (j1.c_2) outerHandler.c.v;
                long currentTime = SystemClock.uptimeMillis();
                // During the loop, finished entries are set to null in this list rather than
                // removed, so the loop indices stay valid. The nulls are removed after the loop.
                ArrayList animationCallbacks = currentAnimationHandler.b;
                long totalDuration = SystemClock.uptimeMillis();
                for (int i = 0; i < animationCallbacks.size(); i++) {
                    j1.f_2 animation = (j1.f_2) animationCallbacks.get(i);
                    if (animation == null) {
                        continue;
                    }
                    androidx.collection.SimpleArrayMap<Object, Object> delayedCallbackStartTimes = currentAnimationHandler.a;
                    Object o = delayedCallbackStartTimes.get(animation);
                    // An entry with a recorded start time is skipped until that time is in the
                    // past. Once the time has passed, the entry leaves the map and is not checked
                    // again.
                    if (o != null) {
                        long startDelay = (Long) o;
                        if (startDelay < totalDuration) {
                            delayedCallbackStartTimes.remove(animation);
                        } else {
                            continue;
                        }
                    }
                    long lastFrameTime = animation.g;
                    // On the first frame (g is 0) only the frame time is stored and the current
                    // value b is reported. No step is taken.
                    if (lastFrameTime == 0) {
                        animation.g = currentTime;
                        animation.c(animation.b);
                    } else {
                        animation.g = currentTime;
                        float f = j1.f_2.b().g;
                        // Elapsed time is divided by the factor g of the handler from j1.f_2.b().
                        // For example, 16 ms with a factor of 0.5 gives 32. A factor of 0 gives
                        // Integer.MAX_VALUE.
                        long timeElapsed = (f == 0.0f ? Integer.MAX_VALUE : (long) ((currentTime - lastFrameTime) / f));
                        boolean isAtEquilibrium = false;
                        // When m is set, the animation jumps straight to its target k.i, after
                        // first adopting any pending target from l. Its a is set to 0 and it
                        // finishes this frame.
                        if (animation.m) {
                            float f2 = animation.l;
                            if (f2 != Float.MAX_VALUE) {
                                animation.k.i = f2;
                                animation.l = Float.MAX_VALUE;
                            }
                            animation.b = (float) animation.k.i;
                            animation.a = 0.0f;
                            animation.m = false;
                            isAtEquilibrium = true;
                        } else {
                            // A pending target in l (any value other than Float.MAX_VALUE) is
                            // applied midway. The first half of the elapsed time steps toward the
                            // old target; then l becomes the target and the second half steps on
                            // from that state. With integer division, 33 ms splits into 16 and 16.
                            if (animation.l != Float.MAX_VALUE) {
                                j1.g_2 springForce = animation.k;
                                double position = animation.b;
                                double velocity = animation.a;
                                j1.e_2 firstState = springForce.c(position, velocity, timeElapsed / 2);
                                animation.k.i = animation.l;
                                animation.l = Float.MAX_VALUE;
                                j1.e_2 newState = animation.k.c(firstState.a, firstState.b, timeElapsed / 2);
                                animation.b = newState.a;
                                animation.a = newState.b;
                            } else {
                                j1.e_2 newState = animation.k.c(animation.b, animation.a, timeElapsed);
                                animation.b = newState.a;
                                animation.a = newState.b;
                            }
                            // b is clamped to the finite float range here, and again after the
                            // branch.
                            float minValue = Math.max(animation.b, -3.4028235E38f);
                            float position = Math.min(minValue, Float.MAX_VALUE);
                            animation.b = position;

                            float finalPosition = animation.b;
                            float finalVelocity = animation.a;
                            j1.g_2 springFinal = animation.k;

                            float gap = Math.abs(finalVelocity);
                            float gap2 = Math.abs(finalPosition - (float) springFinal.i);

                            // Equilibrium needs both |a| below k.e and the distance from b to the
                            // target k.i below k.d. When both hold, b snaps to the target and a to
                            // 0.
                            if (gap < springFinal.e) {
                                if (gap2 < springFinal.d) {
                                    isAtEquilibrium = true;
                                    animation.b = (float) animation.k.i;
                                    animation.a = 0.0f;
                                }
                            }
                        }
                        animation.b = Math.min(animation.b, Float.MAX_VALUE);

                        float b = animation.b;
                        float clampedPos = Math.max(b, -3.4028235E38f);
                        animation.b = clampedPos;
                        // The clamped value is reported every frame, including the final one.
                        animation.c(animation.b);
                        // When it finishes, f and c are cleared and g is reset to 0, so a restart
                        // begins as a first frame. The animation also leaves the delayed map of
                        // the handler from j1.f_2.b(). Its slot in that handler's list is nulled
                        // and the handler's f flag is set, so the list gets compacted.
                        if (isAtEquilibrium) {
                            ArrayList animatedProperties = animation.i;
                            animation.f = false;
                            j1.c_2 animationHandler = j1.f_2.b();
                            animationHandler.a.remove(animation);
                            ArrayList finishedAnimationCallbacks = animationHandler.b;
                            int removeIndex = finishedAnimationCallbacks.indexOf(animation);
                            if (removeIndex >= 0) {
                                finishedAnimationCallbacks.set(removeIndex, null);
                                animationHandler.f = true;
                            }
                            animation.g = 0L;
                            animation.c = false;
                            for (int i1 = 0; i1 < animatedProperties.size(); i1++) {
                                if (animatedProperties.get(i1) != null) {
                                    ClassCastException e = new ClassCastException();
                                    throw e;
                                }
                            }
                            // Null entries in i are removed back to front, so each removal leaves
                            // the indices still to be visited unchanged.
                            for (int i1 = animatedProperties.size() - 1; i1 >= 0; i1--) {
                                if (animatedProperties.get(i1) == null) {
                                    animatedProperties.remove(i1);
                                }
                            }
                        }
                    }
                }
                // Removes nulls back to front, but only when some entry finished. On API 33 and
                // later, an empty list also triggers h.a().
                if (currentAnimationHandler.f) {
                    for (int i = animationCallbacks.size() - 1; i >= 0; i--) {
                        if (animationCallbacks.get(i) == null) {
                            animationCallbacks.remove(i);
                        }
                    }
                    if (animationCallbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        currentAnimationHandler.h.a();
                    }
                    currentAnimationHandler.f = false;
                }
                // While callbacks remain, a new frame callback wrapping d is posted to the
                // Choreographer. The loop therefore repeats each frame until the list is empty.
                if (animationCallbacks.size() > 0) {
                    z3.b_2 a = currentAnimationHandler.e;
                    DispatchRunnable d = currentAnimationHandler.d;
                    ((Choreographer)a.v_3).postFrameCallback(new f2.f_2(d));
                }
                break;
            case 15:
                // Fetches a font through loader and builds a typeface and a metadata repo from it.
                // The success or any failure is reported to loader.B under lock x, and loader.b()
                // runs after either outcome.
                q_2 loader = (q_2) target;
                try {
                    synchronized (loader.x) {
                        // If B is already null, nothing is loaded and b() is not called.
                        if (loader.B == null) {
                            return;
                        }
                    }

                    p0.g_2 fetchResultT = loader.d();
                    int resultCodeT = fetchResultT.e;

                    if (resultCodeT == 2) {
                        synchronized (loader.x) {

                        }
                    }

                    // Any non-zero code e aborts the load. The exception is caught below and
                    // reported through B.z.
                    if (resultCodeT != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCodeT + ")");
                    }

                    o_2 metadataRepoT = null;
                    try {
                        Method buildSectionMethod = o0.o_2.b;
                        // Trace sections are ended in finally blocks in reverse order, so begin
                        // and end calls stay paired even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                        ge.e_2 resourceHandler = loader.w;
                        Context context = loader.u;

                        resourceHandler.getClass();
                        p0.g_2[] fontInfos = new p0.g_2[1];
                        int index = 0;
                        fontInfos[index] = fetchResultT;
                        // The typeface is built from a one-element array that holds the fetched
                        // result at index 0.
                        Typeface typefaceT = k0.j_2.a.g(context, fontInfos, index);

                        MappedByteBuffer mByteBufferT = com.bumptech.glide.e_2.y(
                                loader.u, fetchResultT.a);

                        // Both the mapped font file and the typeface are required. Either one
                        // missing becomes a failure.
                        if (mByteBufferT == null || typefaceT == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Method createSectionMethod = o0.o_2.b;
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // Metadata is read from the mapped buffer, and the repo pairs it with
                            // the typeface.
                            metadataRepoT = new o_2(typefaceT, ImageUtils.readMetadata(mByteBufferT));
                        } finally {
                            Method createEndMethod = o0.o_2.b;
                            Trace.endSection();
                        }
                    } finally {
                        Method buildEndMethod = o0.o_2.b;
                        Trace.endSection();
                    }

                    // B is read again under lock x. If it is now null, the built repo is dropped.
                    synchronized (loader.x) {
                        rg.g_2 initConfigT = loader.B;
                        if (initConfigT != null) {
                            initConfigT.A(metadataRepoT);
                        }
                    }

                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.x) {
                        rg.g_2 initConfigT = loader.B;
                        if (initConfigT != null) {
                            initConfigT.z(error);
                        }
                    }
                    loader.b();
                }
                break;
            case 16:
                n6.c_2.a((n6.c_2) target);
                break;
            case 17:
                bd.c_2 exportResult = (bd.c_2) target;
                // Nothing is logged when b() returns true.
                if (exportResult.b()) {
                    return;
                }

                Throwable failure = null;
                // The stored failure is read under lock d.
                synchronized (exportResult.d) {
                    failure = exportResult.b;
                }

                // Stays "unknown" when there is no failure or no message.
                String details = "unknown";
                if (failure != null) {
                    try {
                        // HTTP export failures are recognised by the suffix of their class name
                        // rather than by instanceof.
                        boolean isHttpFailure = kotlin.text.StringsKt.endsWith(failure.getClass().getName(),
                                "FailedExportException$HttpExportException", false);
                        if (isHttpFailure) {
                            // Read status, message and body of the HTTP response reflectively.
                            Method getResponse = failure.getClass().getMethod("getResponse", null);
                            Object response = getResponse.invoke(failure, null);
                            if (response != null) {
                                Method statusCode = response.getClass().getMethod("statusCode", null);
                                Object statusCodeValue = statusCode.invoke(response, null);
                                Method statusMessage = response.getClass().getMethod("statusMessage", null);
                                Object statusMessageValue = statusMessage.invoke(response, null);
                                Method responseBody = response.getClass().getMethod("responseBody", null);
                                Object responseBodyValue = responseBody.invoke(response, null);

                                // Only a byte[] body is decoded, as UTF-8. Any other body is left
                                // out.
                                byte[] responseBodyBytes = null;
                                if (responseBodyValue instanceof byte[]) {
                                    responseBodyBytes = (byte[]) responseBodyValue;
                                }
                                String responseBodyStr = null;
                                if (responseBodyBytes != null) {
                                    responseBodyStr = new String(responseBodyBytes, java.nio.charset.StandardCharsets.UTF_8);
                                }

                                // Example: status 503 with message Service Unavailable and an
                                // empty body gives "status=503 message=Service Unavailable". A
                                // non-blank body adds " body=" and its text at the end.
                                StringBuilder sb = new StringBuilder();
                                sb.append("status=").append(statusCodeValue).append(" message=").append(statusMessageValue);
                                if (responseBodyStr != null && !kotlin.text.StringsKt.isBlank(responseBodyStr)) {
                                    sb.append(" body=").append(responseBodyStr);
                                }
                                details = sb.toString();
                            } else {
                                String message = failure.getMessage();
                                if (message != null) {
                                    details = message;
                                }
                            }
                        }
                        else {
                            String message = failure.getMessage();
                            if (message != null) {
                                details = message;
                            }
                        }
                    } catch (Throwable t) {
                        String message = failure.getMessage();
                        if (message != null) {
                            details = message;
                        }
                    }
                }

                // The failure, which may be null, is passed as the throwable so its stack trace is
                // logged as well.
                Log.e("OneSignalOtel", "OTEL export response received: failed - " + details, failure);
                break;
            case 18:
                androidx.fragment.app.b_2 b = (androidx.fragment.app.b_2) target;
                p1.f0_2 f0 = b.k0_3;
                Bundle bb = b.x;
                // The saved bundle x is passed to f0.y.E and then cleared, so a later run passes
                // null.
                f0.y.E(bb);
                b.x = null;
                break;
            case 19:
                SizeOptionsFragment sizeOptionsFragment = (SizeOptionsFragment) target;
                try {
                    // Glide requires clearDiskCache to run on a background thread, so this kind
                    // must not be run on the main thread.
                    com.bumptech.glide.Glide.get(sizeOptionsFragment.i()).clearDiskCache();
                    // Pauses 100 ms after clearing; an interrupt is only printed.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // Every kind not listed above re-handles the dialog's focused field, passing false.
            default:
                ((ColorPickerDialog) target).handleEditorInput(((ColorPickerDialog) target).focusedEditText, false);
                break;
        }
    }
}

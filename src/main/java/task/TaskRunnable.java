/*
 * Runs one of three jobs picked by type. Each job casts the four untyped constructor arguments, so
 * callers must pass objects in the order and of the types the chosen case expects. Type 0 hands a
 * transport event to a DefaultScheduler, and type 1 cancels a list of GradientColorAdapter entries
 * and then calls ColorPicker.schedule. Any other type counts down a shared counter and releases a
 * billing connection on the last count.
 */
package task;

import androidx.work.impl.WorkDatabase;

import billing.BillingConnection;

import colorpicker.ColorPicker;
import colorpicker.GradientColorAdapter;

import com.bumptech.glide.c_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.sk.thumbnailmaker.MyApplication;

import gradient.GradientColors;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import layout.LayoutListener;

import setup.BillingSetupListener;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object value;
    public final Object value2;
    public final Object value3;
    public final Object value4;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.value = first;
        this.value2 = second;
        this.value3 = third;
        this.value4 = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.value;
                TransportContext transportContext = (TransportContext) this.value2;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.value3;
                EventInternal eventInternal = (EventInternal) this.value4;
                Logger logger = DefaultScheduler.f;
                try {
                    // The backend is looked up with transportContext.b(). When none is registered,
                    // the warning is logged and an IllegalArgumentException carrying the same text
                    // is passed to the callback.
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.b());
                    if (transportBackend == null) {
                        String message = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(message);
                        transportScheduleCallback.f(new IllegalArgumentException(message));
                    } else {
                        EventInternal decoratedEvent = transportBackend.b(eventInternal);
                        // The event returned by the backend is wrapped, with the scheduler and
                        // context, in a new a_2 object passed to the scheduler's e field; the
                        // callback is then called with null.
                        defaultScheduler.e.b(new com.google.firebase.crashlytics.internal.concurrency.a_2(defaultScheduler, transportContext, decoratedEvent, 3));
                        transportScheduleCallback.f(null);
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.f(e);
                    return;
                }
            case 1:
                List list = (List) this.value;
                LayoutListener layoutListener = (LayoutListener) this.value2;
                GradientColors gradientColors = (GradientColors) this.value3;
                WorkDatabase workDatabase = (WorkDatabase) this.value4;
                Iterator it = list.iterator();
                // Each adapter is cancelled with the listener's id before ColorPicker.schedule
                // runs with the gradient colors, the database and the same list.
                while (it.hasNext()) {
                    ((GradientColorAdapter) it.next()).cancel(layoutListener.id);
                }
                ColorPicker.schedule(gradientColors, workDatabase, list);
                return;
            default:
                BillingSetupListener billingSetupListener = (BillingSetupListener) this.value;
                AtomicInteger atomicInteger = (AtomicInteger) this.value2;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.value3;
                BillingConnection billingConnection = (BillingConnection) this.value4;
                // Only the run that brings the counter to zero does the finishing work. If it
                // starts at 3, the first two runs return at once, and the third calls c_2.B with
                // the application's store and the flag's current value, then releases the billing
                // connection.
                if (atomicInteger.decrementAndGet() == 0) {
                    c_2.B(((MyApplication) billingSetupListener.app).store, atomicBoolean.get());
                    try {
                        // An exception from release is swallowed, so a failed release does not
                        // propagate out of run.
                        billingConnection.release();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
        }
    }
}

package notification;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import coroutines.Continuation2;

public interface HmsNotificationHandler {
    /**
     * Completes through the continuation with Unit once the open intent is handled.
     */
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation2<? super Unit> continuation);
}

package notification;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface HmsNotificationHandler {
    /**
     * Completes through the continuation with Unit once the open intent is handled.
     */
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation<? super Unit> continuation);
}

package notification;

import android.app.Activity;
import android.content.Intent;

import base.UnitResult;

import coroutines.Continuation2;

public interface HmsNotificationHandler {
    /**
     * Completes through the continuation with a UnitResult once the open intent is handled.
     */
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation2<? super UnitResult> continuation);
}

package notification;

import android.content.Context;
import android.content.Intent;

import base.UnitResult;

import coroutines.Continuation2;

public interface IntentProcessor {
    /**
     * Completion is signalled with a UnitResult through the continuation.
     */
    Object processFromContext(Context context, Intent intent, Continuation2<? super UnitResult> continuation);
}

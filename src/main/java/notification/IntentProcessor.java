package notification;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface IntentProcessor {
    /**
     * Completion is signalled with Unit through the continuation.
     */
    Object processFromContext(Context context, Intent intent, Continuation<? super Unit> continuation);
}

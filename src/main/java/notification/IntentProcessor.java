package notification;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import coroutines.Continuation2;

public interface IntentProcessor {
    /**
     * Completion is signalled with Unit through the continuation.
     */
    Object processFromContext(Context context, Intent intent, Continuation2<? super Unit> continuation);
}

package notifications;

import android.content.Context;

import kotlin.Unit;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

/**
 * The continuation argument is typed to accept Unit.
 */
public interface NotificationDataProcessor {
  Object processNotificationData(Context context, int id, JSONObject data, boolean flag, long time, Continuation<? super Unit> continuation);
}

package notifications;

import android.content.Context;

import kotlin.Unit;

import org.json.JSONObject;

import te.Continuation2;

/**
 * The continuation argument is typed to accept Unit.
 */
public interface NotificationDataProcessor {
  Object processNotificationData(Context context, int id, JSONObject data, boolean flag, long time, Continuation2<? super Unit> continuation);
}

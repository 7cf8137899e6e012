package notifications;

import android.content.Context;

import oe.ShapeStickerView;

import org.json.JSONObject;

import te.Continuation2;

/**
 * The continuation argument is typed to accept a ShapeStickerView.
 */
public interface NotificationDataProcessor {
  Object processNotificationData(Context context, int id, JSONObject data, boolean flag, long time, Continuation2<? super ShapeStickerView> continuation);
}

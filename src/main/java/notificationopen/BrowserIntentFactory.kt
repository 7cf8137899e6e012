/*
 * Turns a notification's JSON payload into an OpenAction: the payload is parsed into
 * NotificationOpenData, its URI becomes a browser intent when present, and the shouldOpenApp flag
 * is passed through.
 */
package notificationopen

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.onesignal.common.AndroidUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * Factory class to generate an [OpenAction].
 */
object BrowserIntentFactory {
    /**
     * A null URI gives no browser intent, so the OpenAction then carries null.
     */
    private fun openBrowserIntent(uri: Uri?): Intent? {
        if (uri == null) {
            return null
        }
        return AndroidUtils.openURLInBrowserIntent(uri)
    }

    @Throws(JSONException::class)
    fun create(context: Context, fcmPayload: JSONObject): OpenAction {
        val openData = NotificationOpenData(context, fcmPayload)
        val browserIntent = openBrowserIntent(openData.uri)
        return OpenAction(context, browserIntent, openData.shouldOpenApp)
    }
}

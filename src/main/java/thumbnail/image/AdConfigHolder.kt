package thumbnail.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sk.thumbnailmaker.MyApplication
import com.sk.thumbnailmaker.activity.model.Advertise
import com.sk.thumbnailmaker.activity.model.GradientColor
import java.io.File
import java.io.FileOutputStream

/**
 * App-wide state and helpers: the start-up ad config, the server addresses, the chosen ratio and
 * gradients, colour-text helpers, asset reading and bitmap saving.
 *
 * The server address comes from the system property "thumbnail.server.url" or the environment
 * variable THUMBNAIL_SERVER_URL; without either it is this machine at the port given by
 * "thumbnail.server.port" / THUMBNAIL_SERVER_PORT (default 8089).
 */
object AdConfigHolder {

    /** The start-up config; Splash writes it as advertise, the ad classes read it as config. */
    @JvmField
    var config: Advertise? = null

    var advertise: Advertise?
        get() = config
        set(value) {
            config = value
        }

    /** The chosen ratio, "w:h" or "w:h:width:height"; also read and written as aspectRatio and ratioLabel. */
    @JvmField
    var defaultRatio: String = "1:1"

    var aspectRatio: String?
        get() = defaultRatio
        set(value) {
            defaultRatio = value ?: defaultRatio
        }

    var ratioLabel: String?
        get() = defaultRatio
        set(value) {
            defaultRatio = value ?: defaultRatio
        }

    /** The server root, without a trailing slash ("/background/" and API paths are appended). */
    @JvmField
    var baseUrl: String = serverUrl()

    /** Where template sticker images live; st_image names are appended. */
    @JvmField
    var imageBaseUrl: String = "$baseUrl/images/"

    @JvmField
    var backgroundGradient: GradientColor? = null

    @JvmField
    var textBackgroundGradient: GradientColor? = null

    @JvmField
    var defaultPrimaryGradient: GradientColor? = null

    @JvmField
    var defaultSecondaryGradient: GradientColor? = null

    @JvmStatic
    fun serverUrl(): String {
        val url = System.getProperty("thumbnail.server.url") ?: System.getenv("THUMBNAIL_SERVER_URL")
        if (!url.isNullOrEmpty()) return url.trimEnd('/')
        return "http://localhost:" + serverPort()
    }

    @JvmStatic
    fun serverPort(): Int =
        (System.getProperty("thumbnail.server.port") ?: System.getenv("THUMBNAIL_SERVER_PORT"))
            ?.toIntOrNull() ?: 8089

    // ---- Screen state -------------------------------------------------------------------------

    /** True for a context that can still show UI: not a finishing or destroyed activity. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) return !context.isFinishing && !context.isDestroyed
        return true
    }

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = isContextValid(activity)

    @JvmStatic
    fun isEnabled(activity: Activity?): Boolean = isContextValid(activity)

    @JvmStatic
    fun canShowDialog(activity: Activity?): Boolean = isContextValid(activity)

    @JvmStatic
    fun a(activity: Activity?): Boolean = isContextValid(activity)

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getLocalizedString(context: Context, resId: Int): String = context.getString(resId)

    // ---- Colour text --------------------------------------------------------------------------

    private fun withHash(hex: String): String = if (hex.startsWith("#")) hex else "#$hex"

    /** Drops the alpha pair of an 8-digit hex ("ff112233" gives "112233"). */
    @JvmStatic
    fun removeAlpha(hex: String): String {
        val plain = hex.removePrefix("#")
        return if (plain.length == 8) plain.substring(2) else plain
    }

    /** The 6-digit code without "#" and without alpha, as the hex fields show it. */
    @JvmStatic
    fun formatHex(hex: String): String = removeAlpha(hex)

    @JvmStatic
    fun formatHexCode(hex: String): String = hex.removePrefix("#").uppercase()

    /** "#" plus the 6-digit code, for the dialog's default colour. */
    @JvmStatic
    fun toColorHex(hex: String): String = "#" + removeAlpha(hex)

    /** A "#RRGGBB" string for Color.parseColor. */
    @JvmStatic
    fun formatRgbHex(hex: String): String = withHash(hex.trim())

    /** A "#AARRGGBB" (or "#RRGGBB") string for Color.parseColor. */
    @JvmStatic
    fun formatArgbHex(hex: String): String = withHash(hex.trim())

    @JvmStatic
    fun normalizeColor(color: String): String = withHash(color.trim())

    @JvmStatic
    fun normalizeColorCode(color: String): String = withHash(color.trim())

    @JvmStatic
    fun clamp(value: Int): Int = value.coerceIn(0, 255)

    @JvmStatic
    fun clampColorValue(value: Int): Int = clamp(value)

    @JvmStatic
    fun toColorChannel(value: Int): Int = clamp(value)

    @JvmStatic
    fun colorsOf(colors: IntArray): IntArray = colors.copyOf()

    @JvmStatic
    fun toColorList(colors: IntArray): IntArray = colors.copyOf()

    @JvmStatic
    fun toIntArray(colors: IntArray): IntArray = colors.copyOf()

    // ---- Assets -------------------------------------------------------------------------------

    /** The text of an asset, or null when it can't be read. */
    @JvmStatic
    fun readAssetText(context: Context, name: String): String? = try {
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @JvmStatic
    fun loadJsonFromAsset(context: Context, name: String): String? = readAssetText(context, name)

    @JvmStatic
    fun loadAssetJson(context: Context, name: String): String? = readAssetText(context, name)

    // ---- Bitmaps ------------------------------------------------------------------------------

    /** Glide signature for server images. */
    @JvmStatic
    fun cacheVersion(): Int = 1

    private fun writePng(dir: File, name: String, bitmap: Bitmap): String? = try {
        dir.mkdirs()
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Saves a draft's background under the app's files; returns its path or null. */
    @JvmStatic
    fun saveBitmapToCache(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val dir = File(MyApplication.getInstance().filesDir, "backgrounds")
        return writePng(dir, "bg_" + System.currentTimeMillis() + ".png", bitmap)
    }

    /** Saves a draft's preview under the app's files; returns its path or null. */
    @JvmStatic
    fun saveThumbnailImage(context: Context, bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val dir = File(context.filesDir, "thumbnails")
        return writePng(dir, "thumb_" + System.currentTimeMillis() + ".png", bitmap)
    }

    /** Saves a sticker image into the cache, named by its colour; true when written. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, color: String?): Boolean =
        writePng(File(context.cacheDir, "stickers"), "sticker_" + (color ?: "") + ".png", bitmap) != null

    /** Decodes an image no larger than about width x height, or null. */
    @JvmStatic
    fun decodeScaledBitmap(context: Context, uri: Uri?, width: Float, height: Float): Bitmap? {
        if (uri == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (width > 0 && height > 0 &&
            bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height
        ) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** The Uri a picked image is read from. */
    @JvmStatic
    fun resolveUri(context: Context, uri: Uri?): Uri? = uri
}

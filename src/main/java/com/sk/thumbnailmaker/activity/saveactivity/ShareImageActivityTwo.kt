/*
 * Shows a saved image given by a content Uri and offers ways to send it on. onCreate must run
 * first: it reads the "uri" extra, closes the screen if the extra is absent or unreadable, and
 * fills the path, size and preview views, and every share action later reads that Uri. All clicks
 * arrive in onClick, which sends the image to a named app through shareTo, to a chooser through
 * shareImage, or opens the premium dialog or the home screen. The static saveBitmapToGallery
 * writes a PNG and records its outcome in the given activity's compressSucceeded.
 */
package com.sk.thumbnailmaker.activity.saveactivity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import app.inapp.PrefsHelper
import app.listeners.CancelDialogListener
import app.listeners.DismissDialogListener
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity
import com.sk.thumbnailmaker.adview.BannerAds
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import sharelisteners.DownloadClickListener
import sharelisteners.ScanResultListener

/**
 * ShareImageActivity for an image held as a content Uri (the Parcelable "uri" extra), as
 * MediaStore gives it from Android 10 on. The image is read through the ContentResolver and shared
 * by that Uri.
 */
class ShareImageActivityTwo : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate only after the extra is found; the share paths read it, and reading it
     * while unassigned throws.
     */
    lateinit var uri: Uri
    lateinit var semiBoldFont: Typeface
    lateinit var mediumFont: Typeface
    /**
     * Source of the removeWatermark flag and of the currency code and price shown in the premium
     * dialog.
     */
    lateinit var preferences: PrefsHelper
    lateinit var previewImage: ImageView
    lateinit var pathText: TextView
    lateinit var sizeText: TextView
    lateinit var downloadButton: Button
    lateinit var removeWatermarkLayout: RelativeLayout

    /** Holds the result of the last saveBitmapToGallery compress. */
    @JvmField
    var compressSucceeded = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_share_image)
        applyInsets(findViewById(android.R.id.content), findViewById(R.id.top_layout), findViewById(R.id.ads_view), null)
        semiBoldFont = Typeface.createFromAsset(assets, "font/Montserrat-SemiBold.ttf")
        mediumFont = Typeface.createFromAsset(assets, "font/Montserrat-Medium.ttf")
        preferences = PrefsHelper.getInstance(this)
        BannerAds(this, findViewById<View>(R.id.rl_bannerad) as RelativeLayout?).bannerAdMediumRect()
        pathText = findViewById(R.id.txt_path)
        sizeText = findViewById(R.id.txt_size)
        previewImage = findViewById(R.id.image)
        downloadButton = findViewById(R.id.btnDownload)
        removeWatermarkLayout = findViewById(R.id.btn_remowatermark)
        findViewById<TextView>(R.id.txt_remove).typeface = semiBoldFont
        findViewById<TextView>(R.id.txt_toolbar).typeface = semiBoldFont
        // Each listed view routes to onClick below, which picks the action by view id.
        for (id in intArrayOf(
            R.id.btn_back, R.id.btnShareMore, R.id.btnMoreApp, R.id.btnShareFacebook, R.id.btnShareIntagram,
            R.id.btnShareWhatsapp, R.id.btnShareGooglePlus, R.id.btnSharewMessanger, R.id.btnShareTwitter,
            R.id.btnShareHike, R.id.btnShareMoreImage, R.id.btn_remowatermark, R.id.img_print, R.id.img_home,
            R.id.btn_share
        )) {
            findViewById<View>(id).setOnClickListener(this)
        }
        // Hidden like the file screen's, but it keeps its listener.
        downloadButton.visibility = View.GONE
        downloadButton.setOnClickListener(DownloadClickListener(this))
        // IntentCompat gives a typed read on every API level and yields null when the extra is
        // missing or is not a Uri.
        val received = intent?.let { IntentCompat.getParcelableExtra(it, "uri", Uri::class.java) }
        // Without a Uri nothing can be shown or shared, so the screen closes and the rest of setup
        // is skipped.
        if (received == null) {
            Toast.makeText(this, resources.getString(R.string.picUpImg), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        uri = received
        pathText.text = uri.toString()
        // The size query comes before decoding; an unknown size reads as 0 and shows "0 KB".
        sizeText.text = sizeLabel(sizeOf(uri))
        try {
            // use closes the stream even if decoding throws. decodeStream returns null for data it
            // cannot decode, and then the ImageView is left to load the Uri itself.
            val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) previewImage.setImageBitmap(bitmap) else previewImage.setImageURI(uri)
        } catch (th: Throwable) {
            th.printStackTrace()
            Toast.makeText(applicationContext, resources.getString(R.string.error), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Hides the watermark offer only once the flag is stored as true; by default it stays
        // shown.
        if (preferences.prefs.getBoolean("removeWatermark", false)) {
            removeWatermarkLayout.visibility = View.GONE
        }
    }

    /** The byte size MediaStore records for the Uri, or 0 when unknown. */
    fun sizeOf(uri: Uri): Long {
        // Asks only for the size column, so it sits at index 0. A null cursor, an empty cursor or
        // a null size falls through to 0, and so does any query exception.
        try {
            contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
                // Returning inside use still closes the cursor first.
                if (it.moveToFirst() && !it.isNull(0)) return it.getLong(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /** Whole KB, or MB once above 1000 KB, in decimal units like the file screen. */
    fun sizeLabel(bytes: Long): String {
        // Integer division truncates before the float: 2,345,678 bytes gives 2345.0 KB and "2.345
        // MB", and 345,678 gives "345 KB". 1,000,999 gives 1000.0, which is not above 1000, so it
        // shows "1000 KB".
        val kb = (bytes / 1000).toFloat()
        return if (kb > 1000) (kb / 1000).toString() + " MB" else (bytes / 1000).toString() + " KB"
    }

    /** Sends the image to the given app, or tells that the app is not installed. */
    fun shareTo(packageName: String, appName: String) {
        // getLaunchIntentForPackage is null when the package has no launchable activity this app
        // can see, and that is taken to mean the app is not installed.
        if (applicationContext.packageManager.getLaunchIntentForPackage(packageName) == null) {
            Toast.makeText(this, "$appName not installed", Toast.LENGTH_SHORT).show()
            return
        }
        val send = Intent(Intent.ACTION_SEND)
        send.type = "image/*"
        send.putExtra(Intent.EXTRA_STREAM, uri)
        // The receiving app needs this grant to open the content Uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Restricting the intent to one package means a missing image handler there raises
        // ActivityNotFoundException, which is only logged and gives the user no message.
        send.setPackage(packageName)
        try {
            startActivity(send)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** A chooser with the image and the store link. */
    fun shareImage() {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "image/*"
        // The store link is built from this app's package name and travels as text beside the
        // image.
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
        send.putExtra(Intent.EXTRA_STREAM, uri)
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, "Share Image using"))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnMoreApp -> openUrl("https://play.google.com/store/apps/details?id=" + packageName)
            R.id.btn_back -> finish()
            R.id.btn_remowatermark -> {
                val dialog = Dialog(this, R.style.ThemeWithCorners)
                dialog.setContentView(R.layout.in_app)
                dialog.findViewById<TextView>(R.id.txtTitle).typeface = semiBoldFont
                dialog.findViewById<TextView>(R.id.txtDes).typeface = semiBoldFont
                val description = dialog.findViewById<TextView>(R.id.txtDescription)
                description.typeface = mediumFont
                // Currency code and price come from preferences and are joined with no space; each
                // is empty when unset.
                description.text = "Purchase premium for just " + preferences.prefs.getString("currencycode", "") + preferences.prefs.getString("price", "")
                dialog.findViewById<Button>(R.id.btnBuyRate).setOnClickListener(DismissDialogListener(dialog))
                dialog.findViewById<Button>(R.id.btnNo).setOnClickListener(CancelDialogListener(dialog))
                dialog.show()
            }
            R.id.btn_share, R.id.btnShareMoreImage -> shareImage()
            R.id.img_home -> {
                val home = Intent(this, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and finishes
                // the activities above it, this screen included, instead of stacking a new one.
                home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(home)
            }
            R.id.btnShareFacebook -> shareTo("com.facebook.katana", "Facebook")
            R.id.btnShareGooglePlus -> shareTo("com.google.android.apps.plus", "Google Plus")
            R.id.btnShareHike -> shareTo("com.bsb.hike", "Hike")
            R.id.btnShareIntagram -> shareTo("com.instagram.android", "Instagram")
            R.id.btnShareTwitter -> shareTo("com.twitter.android", "Twitter")
            R.id.btnShareWhatsapp -> shareTo("com.whatsapp", "WhatsApp")
            R.id.btnSharewMessanger -> shareTo("com.facebook.orca", "Facebook Messanger")
            R.id.btnShareMore -> {
                // Shares the launcher icon with the share text, as the file screen does.
                val file = File(externalCacheDir.toString() + "/shareimg.png")
                // The icon file is written once and reused by later taps for as long as the cache
                // keeps it.
                if (!file.exists()) {
                    FileOutputStream(file).use {
                        BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher).compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
                val send = Intent(Intent.ACTION_SEND).setType("image/*")
                // getUriForFile throws unless a FileProvider with this authority is declared and
                // its paths cover the external cache.
                send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file))
                send.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + packageName)
                startActivity(Intent.createChooser(send, "Share via"))
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Writes the bitmap as PNG into "DCIM/Thumbnail Design" (MediaStore from API 29, a scanned
         * file below), recycles it and returns whether compress succeeded.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun saveBitmapToGallery(activity: ShareImageActivityTwo, bitmap: Bitmap, name: String): Boolean {
            // out is assigned on exactly one branch. file stays null on the MediaStore branch,
            // which later skips the scan.
            val out: OutputStream
            var file: File? = null
            // RELATIVE_PATH exists only from API 29; on older versions the image goes to a real
            // file in the public DCIM folder.
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Thumbnail Design")
                // A null insert or a null stream ends the save with IOException before any bitmap
                // work, so the bitmap is not recycled on that path.
                val inserted = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: throw IOException("MediaStore insert returned null for $name")
                out = activity.contentResolver.openOutputStream(inserted)
                    ?: throw IOException("Unable to open output stream for $inserted")
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Thumbnail Design")
                // A folder that neither exists nor can be made ends the save the same way.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw IOException("Unable to create directory $dir")
                }
                file = File(dir, name)
                out = FileOutputStream(file)
            }
            try {
                // Stored on the activity as well as returned, so the caller can read the result
                // either way.
                activity.compressSucceeded = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            } finally {
                try {
                    out.close()
                } catch (e: IOException) {
                }
                bitmap.recycle()
            }
            // Only the file branch needs a scan, because a MediaStore insert is already indexed.
            if (file != null) {
                MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, ScanResultListener(1))
            }
            return activity.compressSucceeded
        }
    }
}

/*
 * Shows an image the app has just saved, with its path and size, and lets the user share it to
 * specific apps, to the system chooser, or as an app promotion. It also offers a premium purchase
 * dialog and a rating prompt. onCreate reads the "uri" extra into imageUri and imageFile, and
 * every share branch in onClick reads one of them, so onCreate must finish before any click is
 * handled. A rating chosen in the dialog arrives in onRatingSelected, which stores isRated in
 * preferences; onCreate checks that flag to decide whether to show the dialog again. The static
 * saveImage writes a bitmap to a DCIM folder, through MediaStore on API 29 and later or as a
 * direct file before that, and records the compress result in compressSucceeded.
 */
package com.sk.thumbnailmaker.activity.saveactivity

import app.rating.ui.RatingConfig
import app.rating.ui.RatingDialogFragment
import app.util.appendTwoStrings
import app.inapp.PrefsHelper
import shapes.ShapeFactory
import ratingcallback.RatingListener
import colorpicker.ColorPickerCallback
import ratingbuilder.RatingDialogBuilder

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity
import com.sk.thumbnailmaker.adview.BannerAds

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import strings.StringUtil


import app.listeners.CancelDialogListener
import app.listeners.DismissDialogListener
import sharelisteners.DownloadClickListener
import sharelisteners.ScanCompletedListener
import sharelisteners.ScanResultListener

class ShareImageActivity : BaseActivity(), View.OnClickListener, RatingListener {
    /**
     * Set from imageUri's path in the preview block of onCreate; the per-app share branches in
     * onClick all read its path.
     */
    lateinit var imageFile: File
    /**
     * Raw value of the "uri" extra; an empty value makes onCreate show a toast and finish instead
     * of parsing it.
     */
    lateinit var uriString: String
    lateinit var semiBoldFont: Typeface
    lateinit var mediumFont: Typeface
    lateinit var backButton: ImageView
    lateinit var shareMoreButton: ImageView
    lateinit var moreAppButton: ImageView
    lateinit var facebookButton: ImageView
    lateinit var instagramButton: ImageView
    lateinit var whatsappButton: ImageView
    lateinit var googlePlusButton: ImageView
    lateinit var messengerButton: ImageView
    lateinit var twitterButton: ImageView
    lateinit var hikeButton: ImageView
    lateinit var shareMoreImageButton: ImageView
    lateinit var printButton: ImageView
    lateinit var homeButton: ImageView
    lateinit var previewImage: ImageView
    /**
     * Preferences wrapper holding the isRated, removeWatermark, currencycode and price values that
     * this activity reads or writes.
     */
    lateinit var preferences: PrefsHelper
    lateinit var shareButton: Button
    lateinit var downloadButton: Button
    lateinit var removeWatermarkLayout: RelativeLayout
    lateinit var toolbarTitle: TextView
    lateinit var removeWatermarkText: TextView
    lateinit var pathText: TextView
    lateinit var sizeText: TextView
    @JvmField
    var compressSucceeded = false
    /**
     * Parsed from uriString in onCreate; it stays null when the extra is missing or empty.
     */
    var imageUri: Uri? = null

    /**
     * Builds a send intent carrying the file as a content URI plus the store link as text, then
     * opens the system chooser so the user picks the target. The authority packageName +
     * ".provider" must match a FileProvider declared for this app, or getUriForFile throws
     * IllegalArgumentException. Any exception is caught here, so it never reaches the caller.
     */
    fun shareImageFile(str: String?) {
        try {
            val uriForFile: Uri = FileProvider.getUriForFile(
                this, applicationContext.packageName + ".provider",
                File(str)
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("image/*")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
            )
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
            startActivity(Intent.createChooser(intent, "Share Image using"))
        } catch (e: Exception) {
            val log = "shareImage: $e"
        }
    }

    /**
     * Called with the chosen star count. Only 4 and 5 act: the store page opens and isRated
     * becomes 1, which makes onCreate skip the prompt on later launches. For 1 to 3 the method
     * returns without touching preferences, so the prompt appears again next time.
     */
    override fun onRatingSelected(rating: Int) {
        if (rating > 3) {
            try {
                // The market: scheme is tried first; when no installed app handles it,
                // ActivityNotFoundException falls through to the web URL of the same listing.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + applicationContext.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                    )
                )
            }
            // apply writes in the background, which is enough here because the value is read again
            // only the next time onCreate runs.
            val edit = preferences.prefs.edit()
            edit.putInt("isRated", 1)
            edit.apply()
            return
        }
    }

    /**
     * Dispatches on the clicked view's id, and each branch returns on its own. Ids not listed,
     * such as the print button registered in onCreate, reach the empty else and do nothing.
     */
    override fun onClick(view: View) {
        val str: String
        val str2: String
        val action: Intent
        val intent: Intent

        when (view.id) {
            R.id.btnMoreApp -> {
                openUrl("https://play.google.com/store/apps/details?id=" + packageName)
                return
            }
            R.id.btn_back -> {
                finish()
                return
            }
            R.id.btn_remowatermark -> {
                // A new Dialog is built on every tap, so tapping repeatedly can stack separate
                // dialogs.
                val dialog = Dialog(this, R.style.ThemeWithCorners)
                dialog.setContentView(R.layout.in_app)
                val textView1 = dialog.findViewById<TextView>(R.id.txtTitle)
                val textView2 = dialog.findViewById<TextView>(R.id.txtDes)
                val textView3 = dialog.findViewById<TextView>(R.id.txtDescription)
                val button = dialog.findViewById<Button>(R.id.btnBuyRate)
                val button2 = dialog.findViewById<Button>(R.id.btnNo)
                textView1.typeface = semiBoldFont
                textView2.typeface = semiBoldFont
                textView3.typeface = mediumFont
                // The shown price is the stored currency code followed directly by the stored
                // price, with no separator between them.
                textView3.text =
                    "Purchase premium for just " + preferences.prefs.getString("currencycode", "") + preferences.prefs.getString("price", "")
                button.typeface = semiBoldFont
                button2.typeface = semiBoldFont
                button.setOnClickListener(DismissDialogListener(dialog))
                button2.setOnClickListener(CancelDialogListener(dialog))
                dialog.show()
                return
            }
            R.id.btn_share -> {
                // Shares through imageUri's path rather than imageFile; both come from the same
                // "uri" extra in onCreate.
                shareImageFile(imageUri!!.path)
                return
            }
            R.id.img_home -> {
                // Returns to MainActivity with two launch flags added through their numeric
                // values.
                val intent1 = Intent(this@ShareImageActivity, MainActivity::class.java)
                intent1.addFlags(536870912)
                intent1.addFlags(67108864)
                startActivity(intent1)
                return
            }
            // Same pattern as the other per-app branches: the target package's launch intent is
            // checked first, and a null result shows a toast instead of sharing.
            R.id.btnShareFacebook -> {
                str2 = imageFile.path
                val intent3 = Intent("android.intent.action.SEND")
                // Restricting the intent to one package makes the chooser below list only that
                // app's send targets.
                intent3.setPackage("com.facebook.katana")
                if (applicationContext.packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                    try {
                        val uriForFile = FileProvider.getUriForFile(
                            this@ShareImageActivity, applicationContext.packageName + ".provider",
                            File(str2)
                        )
                        intent3.putExtra(Intent.EXTRA_STREAM, uriForFile)
                        intent3.setType("image/*")
                        intent3.addFlags(1)
                        this@ShareImageActivity.startActivity(
                            Intent.createChooser(
                                intent3,
                                "Share Gif."
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(this@ShareImageActivity, "Facebook not installed", Toast.LENGTH_SHORT).show()
                }
                return
            }
            R.id.btnShareGooglePlus -> {
                str2 = imageFile.path
                // Builds the send intent by hand. It adds the calling-package and calling-activity
                // extras under both the androidx and the legacy support key names, so a receiver
                // reading either name finds them.
                if (applicationContext.packageManager.getLaunchIntentForPackage("com.google.android.apps.plus") != null) {
                    try {
                        val i = Intent().setAction("android.intent.action.SEND")
                        i.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
                        i.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
                        i.addFlags(524288)
                        // Walk up the context wrappers to find the calling activity
                        var activity: Activity? = null
                        var context: Context? = this@ShareImageActivity
                        while (true) {
                            if (context !is ContextWrapper) {
                                break
                            }
                            if (context is Activity) {
                                activity = context
                                break
                            }
                            context = context.baseContext
                        }
                        if (activity != null) {
                            val componentName = activity.componentName
                            i.putExtra(
                                "androidx.core.app.EXTRA_CALLING_ACTIVITY",
                                componentName
                            )
                            i.putExtra(
                                "android.support.v4.app.EXTRA_CALLING_ACTIVITY",
                                componentName
                            )
                        }
                        i.type = "image/jpeg"
                        val uriForFile: Uri? = FileProvider.getUriForFile(
                            this@ShareImageActivity,
                            applicationContext.packageName + ".provider",
                            File(str2)
                        )
                        // A non-null URI gives a list with exactly one entry. That takes the size
                        // <= 1 branch, which attaches the URI as a single EXTRA_STREAM with action
                        // SEND. SEND_MULTIPLE would need two or more URIs.
                        var arrayList: ArrayList<Uri>? = null
                        if (uriForFile != null) {
                            arrayList = ArrayList()
                            arrayList.add(uriForFile)
                        }
                        if (arrayList == null || arrayList.size <= 1) {
                            i.action = "android.intent.action.SEND"
                            // A null or empty list removes any stream extra and clip data and
                            // clears the lowest flag bit, leaving a send intent with no
                            // attachment.
                            if (arrayList == null || arrayList.isEmpty()) {
                                i.removeExtra("android.intent.extra.STREAM")
                                i.clipData = null
                                i.flags = i.flags and 1.inv()
                            } else {
                                i.putExtra("android.intent.extra.STREAM", arrayList.first() as Parcelable)
                                ColorPickerCallback.attachStreams(
                                    i, arrayList
                                )
                            }
                        } else {
                            i.action = "android.intent.action.SEND_MULTIPLE"
                            i.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList)
                            ColorPickerCallback.attachStreams(
                                i, arrayList
                            )
                        }
                        i.setPackage("com.google.android.apps.plus")
                        // Started for a result with request code 0, directly to the restricted
                        // package rather than through a chooser.
                        startActivityForResult(i, 0)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else {
                    Toast.makeText(this@ShareImageActivity, "Google Plus not installed", Toast.LENGTH_SHORT).show()
                }
                return
            }
            R.id.btnShareHike -> {
                str2 = imageFile.path
                if (applicationContext.packageManager.getLaunchIntentForPackage("com.bsb.hike") != null) {
                    try {
                        val uriForFile = FileProvider.getUriForFile(
                            this@ShareImageActivity,
                            applicationContext.packageName + ".provider", File(str2)
                        )
                        // Unlike the chooser branches, this starts the send intent directly, so
                        // the restricted package receives it without a picker.
                        intent = Intent("android.intent.action.SEND")
                        intent.setType("image/*")
                        intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                        intent.setPackage("com.bsb.hike")
                        startActivity(intent)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                } else {
                    Toast.makeText(this@ShareImageActivity, "Hike not installed", Toast.LENGTH_SHORT).show()
                }
                return
            }
            R.id.btnShareIntagram -> {
                str2 = imageFile.path
                if (applicationContext.packageManager.getLaunchIntentForPackage("com.instagram.android") != null) {
                    try {
                        val uriForFile = FileProvider.getUriForFile(
                            this@ShareImageActivity,
                            applicationContext.packageName + ".provider", File(str2)
                        )
                        val intent2 = Intent("android.intent.action.SEND")
                        intent2.setType("image/*")
                        val file = File(str2)
                        intent2.putExtra(Intent.EXTRA_STREAM, uriForFile)
                        intent2.setPackage("com.instagram.android")
                        startActivity(intent2)
                    } catch (e4: Exception) {
                        e4.printStackTrace()
                    }
                } else {
                    Toast.makeText(this@ShareImageActivity, "Instagram not installed", Toast.LENGTH_SHORT).show()
                }
                return
            }
            // Shares an app promotion rather than the saved image. The launcher icon is written as
            // shareimg.png in the external cache directory only when that file is missing, so
            // later taps reuse the same file.
            R.id.btnShareMore -> {

                    try {
                        val file2 = File(externalCacheDir.toString() + "/shareimg.png")
                        if (!file2.exists()) {
                            val decodeResource = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                            val fileOutputStream: FileOutputStream = FileOutputStream(file2)
                            try {
                                // PNG is lossless, so the quality value 100 does not change the
                                // output; the finally block closes the stream even if compress or
                                // flush throws.
                                decodeResource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                                fileOutputStream.flush()
                            } finally {
                                fileOutputStream.close()
                            }
                        }
                        val uriForFile = FileProvider.getUriForFile(this@ShareImageActivity, applicationContext.packageName + ".provider", file2)
                        action = Intent(Intent.ACTION_SEND).setType("image/*")
                        action.putExtra(Intent.EXTRA_STREAM, uriForFile)
                        // The text is the share_text resource, a newline, and then the store link
                        // built from this app's package name.
                        str = resources.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + packageName

                        action.putExtra(Intent.EXTRA_TEXT, str)
                        startActivity(Intent.createChooser(action, "Share via"))
                    } catch (e2: Exception) {
                        // Any failure, including a FileProvider authority mismatch, is rethrown
                        // wrapped in RuntimeException, so it propagates out of onClick.
                        throw RuntimeException(e2)
                    }

                return
            }
            R.id.btnShareMoreImage -> {

                // Same chooser share as btn_share, but driven by imageFile's path instead of
                // imageUri.
                shareImageFile(imageFile.path)
                return
            }
            R.id.btnShareTwitter -> {

                str2 = imageFile.path
                // The outer catch covers ActivityNotFoundException raised by the launch-intent
                // check or the toast; exceptions inside the inner try are handled by the inner
                // catch first.
                try {
                    if (applicationContext.packageManager.getLaunchIntentForPackage("com.twitter.android") != null) {

                        try {
                            val intent5 = Intent(Intent.ACTION_SEND)
                            intent5.putExtra(
                                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                    this@ShareImageActivity,
                                    applicationContext.packageName + ".provider", File(str2)
                                )
                            )
                            intent5.setType("image/*")
                            // Resolves every activity that accepts an image send intent and walks
                            // the list in order. The first one whose class name contains the
                            // lowercase target substring is launched. If none matches, the loop
                            // returns without sharing or showing a message.
                            val queryIntentActivities = packageManager.queryIntentActivities(intent5, PackageManager.MATCH_DEFAULT_ONLY)
                            val iterator: Iterator<ResolveInfo> = queryIntentActivities.iterator()
                            while (true) {
                                if (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next.activityInfo.name.contains("twitter")) {
                                        val activityInfo = next.activityInfo
                                        // setClassName makes the intent explicit, so the system
                                        // opens that exact activity without a chooser.
                                        intent5.setClassName(activityInfo.packageName, activityInfo.name)
                                        startActivity(intent5)
                                        return
                                    }
                                } else {
                                    return
                                }
                            }
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            return
                        }
                    } else {
                        Toast.makeText(this@ShareImageActivity, "Twitter not installed", Toast.LENGTH_SHORT).show()
                        return
                    }
                } catch (e3: ActivityNotFoundException) {
                    Toast.makeText(applicationContext, "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT).show()
                }
                return
            }
            R.id.btnShareWhatsapp -> {
                str2 = imageFile.path
                if (applicationContext.packageManager.getLaunchIntentForPackage("com.whatsapp") != null) {
                    try {
                        val uriForFile = FileProvider.getUriForFile(
                            this@ShareImageActivity,
                            applicationContext.packageName + ".provider", File(str2)
                        )
                        val intent2 = Intent()
                        intent2.setAction(Intent.ACTION_SEND)
                        intent2.setType("image/*")
                        intent2.putExtra(Intent.EXTRA_STREAM, uriForFile)
                        intent2.setPackage("com.whatsapp")
                        startActivity(intent2)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                } else {
                    Toast.makeText(this@ShareImageActivity, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
                }
                return
            }
            R.id.btnSharewMessanger -> {

                str2 = imageFile.path
                if (packageManager.getLaunchIntentForPackage("com.facebook.orca") != null) {
                    try {
                        // This branch only starts a media scan of the file. Whatever follows is
                        // handled by the ScanCompletedListener built with this activity, which
                        // runs after the scan reports completion.
                        MediaScannerConnection.scanFile(
                            applicationContext,
                            arrayOf(str2), null, ScanCompletedListener(this@ShareImageActivity)
                        )
                    } catch (e2: ActivityNotFoundException) {
                        Toast.makeText(
                            applicationContext,
                            "You don't seem to have twitter installed on this device",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(this@ShareImageActivity, "Facebook Messanger not installed", Toast.LENGTH_SHORT).show()
                }
                return
            }
            else -> {
            }
        }
    }

    /**
     * Order matters: fonts and views are bound before any listener can fire, and imageUri must be
     * set from the extras before the preview block, which dereferences it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_share_image)
        applyInsets(findViewById(android.R.id.content), findViewById(R.id.top_layout), findViewById(R.id.ads_view), null)
        semiBoldFont = Typeface.createFromAsset(assets, "font/Montserrat-SemiBold.ttf")
        mediumFont = Typeface.createFromAsset(assets, "font/Montserrat-Medium.ttf")
        preferences = PrefsHelper.getInstance(this)
        shareButton = findViewById(R.id.btn_share)
        pathText = findViewById(R.id.txt_path)
        sizeText = findViewById(R.id.txt_size)
        BannerAds(this, findViewById<View>(R.id.rl_bannerad) as RelativeLayout?).bannerAdMediumRect()
        removeWatermarkText = findViewById(R.id.txt_remove)
        downloadButton = findViewById(R.id.btnDownload)
        removeWatermarkLayout = findViewById(R.id.btn_remowatermark)
        backButton = findViewById(R.id.btn_back)
        toolbarTitle = findViewById(R.id.txt_toolbar)
        shareMoreButton = findViewById(R.id.btnShareMore)
        moreAppButton = findViewById(R.id.btnMoreApp)
        facebookButton = findViewById(R.id.btnShareFacebook)
        instagramButton = findViewById(R.id.btnShareIntagram)
        whatsappButton = findViewById(R.id.btnShareWhatsapp)
        googlePlusButton = findViewById(R.id.btnShareGooglePlus)
        messengerButton = findViewById(R.id.btnSharewMessanger)
        twitterButton = findViewById(R.id.btnShareTwitter)
        hikeButton = findViewById(R.id.btnShareHike)
        shareMoreImageButton = findViewById(R.id.btnShareMoreImage)
        homeButton = findViewById(R.id.img_home)
        printButton = findViewById(R.id.img_print)
        backButton.setOnClickListener(this)
        shareMoreButton.setOnClickListener(this)
        moreAppButton.setOnClickListener(this)
        facebookButton.setOnClickListener(this)
        instagramButton.setOnClickListener(this)
        whatsappButton.setOnClickListener(this)
        googlePlusButton.setOnClickListener(this)
        messengerButton.setOnClickListener(this)
        twitterButton.setOnClickListener(this)
        hikeButton.setOnClickListener(this)
        shareMoreImageButton.setOnClickListener(this)
        removeWatermarkLayout.setOnClickListener(this)
        printButton.setOnClickListener(this)
        homeButton.setOnClickListener(this)
        removeWatermarkText.typeface = semiBoldFont
        toolbarTitle.typeface = semiBoldFont
        shareButton.setOnClickListener(this)
        // The download button is hidden but still receives a DownloadClickListener bound to this
        // activity, so making it visible again is enough to enable it.
        downloadButton.visibility = View.GONE
        downloadButton.setOnClickListener(DownloadClickListener(this))
        // isRated defaults to 0 when it was never stored, so the prompt shows on every open until
        // onRatingSelected records a rating of 4 or 5.
        if (preferences.prefs.getInt("isRated", 0) == 0) {
            val h = RatingDialogBuilder(1)
            val ratingConfig = h.config as RatingConfig
            h.applyTitle()
            h.applyIcon()
            h.applyMessage()
            // Five feedback labels, ordered from the worst to the best answer.
            h.setFeedBackList(listOf("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"))
            h.applyPositiveButton()
            h.applyNegativeButton()
            h.applyFeedbackHint()
            // Setting isCancelable to false means the user cannot dismiss the prompt by tapping
            // outside it or pressing back.
            ratingConfig.isCancelable = false
            ratingConfig.starColor = R.color.yellow
            ratingConfig.titleTextColor = R.color.text_color
            ratingConfig.shouldHideTitle = R.color.text_color
            ratingConfig.feedbackTextColor = R.color.text_color
            h.applyButtonColor()
            ratingConfig.rateNowContentTextColor = R.color.hintTextColor
            ratingConfig.style = R.style.MyDialogFadeAnimation
            ratingConfig.doNotShowAgainFlag = false
            ratingConfig.isUpdateRatingGoogleLayout = false
            // Pass the config to the rating dialog and add it to the fragment host
            val ratingDialog = RatingDialogFragment()
            val args = Bundle()
            // putSerializable accepts the config only because RatingConfig is Serializable; the
            // fragment receives it through its arguments under the key "data".
            args.putSerializable("data", ratingConfig)
            ratingDialog.applyArguments(args)
            val hostManager: FragmentManager = supportFragmentManager
            ratingDialog.dismissed = false
            ratingDialog.shownByHost = true
            val transaction = hostManager.beginTransaction()
            // Container id 0 attaches the fragment without placing it in any view of this layout.
            // commit is scheduled rather than run at once, so onCreate continues before the dialog
            // attaches.
            transaction.setReorderingAllowed(true)
            transaction.add(0, ratingDialog, "")
            transaction.commit()
        }
        previewImage = findViewById(R.id.image)
        val extras = intent.extras
        if (extras != null) {
            // A missing "uri" key makes getString return null, and the !! throws before the empty
            // check is reached.
            uriString = extras.getString("uri")!!
            if (!(uriString == "")) {
                imageUri = Uri.parse(uriString)
                pathText.text = "" + imageUri.toString()
                val file = File(imageUri!!.path)
                // Sizes use 1000 as the step. For example, 2,500,000 bytes becomes 2500 after
                // integer division; that is over 1000, so the text is 2.5 MB. 640,512 bytes gives
                // 640, shown as 640 KB. Integer division drops the remainder, so a 999-byte file
                // shows 0 KB.
                val f = (file.length()/1000).toFloat()
                if (f > 1000) {
                    sizeText.text = (f / 1000).toString() + " MB"
                } else {
                    // The KB branch recomputes length / 1000 as a Long, so it prints a whole
                    // number, while the MB branch prints a Float such as 2.0.
                    sizeText.text = (File(imageUri!!.path).length() / 1000).toString() + " KB"
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.picUpImg), Toast.LENGTH_SHORT).show()
                // finish only requests closing, so onCreate continues into the preview block below
                // with imageUri still null.
                finish()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.picUpImg), Toast.LENGTH_SHORT).show()
            finish()
        }
        try {
            // Decodes the file at full size and passes the bitmap through
            // ShapeFactory.createShapedBitmap. Any Throwable, including OutOfMemoryError or a null
            // imageUri, moves to the setImageURI fallback.
            imageFile = File(imageUri!!.path)
            var mutable= BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options())
            previewImage.setImageBitmap(ShapeFactory.createShapedBitmap(mutable, true))
        }
        catch (th: Throwable) {
            th.printStackTrace()
            try {
                // The fallback lets the ImageView load the URI itself. If that also runs out of
                // memory, an error toast is shown and the activity closes.
                previewImage.setImageURI(imageUri)
            } catch (e4: OutOfMemoryError) {
                e4.printStackTrace()
                Toast.makeText(applicationContext, resources.getString(R.string.error), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // Once removeWatermark is stored as true, the premium offer entry point stays hidden for
        // this screen.
        if (preferences.prefs.getBoolean("removeWatermark", false)) {
            removeWatermarkLayout.visibility = View.GONE
        }
    }

    companion object {
        const val defaultFlag = 0

        /**
         * Writes the bitmap as a PNG named by str into a Thumbnail Design folder under DCIM and
         * returns whether compress succeeded. On API 29 and later it inserts a MediaStore row with
         * a relative path, so there is no file path and no scan. Below that it writes str.png
         * directly into the public DCIM folder and asks the media scanner to index it. The bitmap
         * is recycled before returning, so callers must not use it again.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun saveImage(
            shareImageActivity: ShareImageActivity,
            bitmap: Bitmap,
            str: String
        ): Boolean {
            val fos: OutputStream?
            val file2: File?
            val file = File(shareImageActivity.filesDir, "/Thumbnail Design")
            if (!file.exists()) {
                file.mkdirs()
            }
            if (Build.VERSION.SDK_INT >= 29) {
                val resolver = shareImageActivity.contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, str)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Thumbnail Design")
                // A null insert URI or a null output stream becomes an IOException, which this
                // function declares, so callers handle both the same way.
                val insert = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                ) ?: throw IOException(
                    "MediaStore insert returned null for $str"
                )
                fos = resolver.openOutputStream(insert)
                if (fos == null) {
                    throw IOException(("Unable to open output stream for $insert"))
                }
                // file2 stays null on this path, which tells the scan step at the end to skip
                // indexing because MediaStore already holds the entry.
                file2 = null
            } else {
                val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val externalStorageState = StringBuilder().append(dcimDir.toString()).appendTwoStrings(
                    File.separator, "Thumbnail Design")
                val file3 = File(externalStorageState)
                // A false result from mkdirs counts as failure only when the folder is still
                // missing, so an existing folder never raises.
                if (!file3.exists() && !file3.mkdirs()) {
                    throw IOException(
                        "Unable to create directory $externalStorageState"
                    )
                }
                // The .png suffix is added only here; on API 29 and later the display name is str
                // as given, with the MIME type set to image/png.
                file2 = File(externalStorageState, StringUtil.concat(str, ".png"))
                fos = FileOutputStream(file2)
            }
            try {
                // The result is stored on the activity and also returned at the end, so the field
                // holds the outcome of the last save that reached this line.
                shareImageActivity.compressSucceeded = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                // Close errors are swallowed so they cannot replace the compress result. recycle
                // runs even if compress or flush throws, which frees the bitmap in every case.
                try {
                    fos.close()
                } catch (e: IOException) {
                }
                bitmap.recycle()
            }
            if (file2 != null) {
                // MediaScannerConnection.scanFile runs asynchronously, so the ScanResultListener
                // built with 0 is called after indexing, possibly after this function has
                // returned.
                MediaScannerConnection.scanFile(
                    shareImageActivity,
                    arrayOf(file2.absolutePath),
                    null,
                    ScanResultListener(0)
                )
            }
            // Returns false when compress reports failure, even though the file or MediaStore
            // entry was already created.
            return shareImageActivity.compressSucceeded
        }

        /** The download path's name for saveImage. */
        @JvmStatic
        @Throws(IOException::class)
        fun saveBitmapToGallery(shareImageActivity: ShareImageActivity, bitmap: Bitmap, str: String): Boolean =
            saveImage(shareImageActivity, bitmap, str)
    }

}

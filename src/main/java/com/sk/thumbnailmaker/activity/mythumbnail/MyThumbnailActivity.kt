/*
 * Lists saved thumbnails in a two-column staggered grid and sends the image in imageUri to
 * ShareImageActivity. onCreate gets a ThumbnailViewModel from an r0_2 factory built with this
 * activity, a DataSource and a MultiAdapter over the cache directory. On Android 13 and later it
 * loads thumbnails at once behind a non-cancelable wait dialog; on older versions it runs a Dexter
 * permission check instead. errorLive feeds ThumbnailLoadCallback and resultLive feeds
 * ResultDispatcher(19), both bound to this activity's lifecycle. onNextAction opens the share
 * screen with the uri and the Gallery source tag.
 */
package com.sk.thumbnailmaker.activity.mythumbnail

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.karumi.dexter.Dexter
import com.sk.thumbnailmaker.MyApplication
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivity
import com.sk.thumbnailmaker.adview.AfterInterAd
import com.sk.thumbnailmaker.adview.InterAds
import app.collage.ActivityPermissionListener
import app.imageutil.ImageUtils
import app.network.MultiAdapter
import app.thumbnail.ui.MultiTypeAdapter
import app.thumbnail.ui2.ThumbnailBackListener
import app.thumbnail.ui2.ThumbnailLoadCallback
import app.thumbnail.ui2.ThumbnailViewModel
import app.imagepicker.ResultDispatcher
import source.DataSource

class MyThumbnailActivity : BaseActivity(), AfterInterAd {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var backButton: ImageView
    lateinit var gridView: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    /**
     * Kept as a String and sent as the uri extra; if it is still null, the extra holds null.
     */
    var imageUri: String? = null
    @JvmField
    var progressDialog: ProgressDialog? = null
    lateinit var viewModel: ThumbnailViewModel
    lateinit var interAds: InterAds
    lateinit var noImageText: TextView
    lateinit var textLayout: RelativeLayout
    lateinit var titleText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_history)

        val doc = DataSource(1)
        val key_value = MyApplication.cacheKey
        val file = application.cacheDir
        val helper = MultiAdapter(file, key_value)

        // The factory gets its three values through its constructor. ViewModelProvider only calls
        // it when no ThumbnailViewModel exists yet for this activity, so a recreated activity
        // reuses the earlier instance.
        val factory = r0_2(this@MyThumbnailActivity, doc, helper)

        viewModel = ViewModelProvider(this, factory)[ThumbnailViewModel::class.java]

        interAds = InterAds(this, this)

        // The interstitial is only loaded when ads are enabled; interAds itself is always created.
        if (MyApplication.adsEnabled) {
            interAds!!.loadInter()
        }

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val size = ImageUtils.dpToPx(10f, this@MyThumbnailActivity)
        noImageText = findViewById(R.id.no_image)
        textLayout = findViewById(R.id.rel_text)
        titleText = findViewById(R.id.txtTitle)
        backButton = findViewById(R.id.btn_back)

        // A null typeface makes these TextViews use the default typeface.
        titleText.typeface = null
        noImageText.typeface = null

        backButton.setOnClickListener(ThumbnailBackListener(this@MyThumbnailActivity))

        gridView = findViewById(R.id.gridView)

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        gridView.layoutManager = manager
        gridView.setHasFixedSize(true)

        // Storage and camera permissions are only requested up to Android 12L
        val permissionRequest: Array<String> = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf()
        }

        // On Android 13 and later nothing is requested. The wait dialog is created, made
        // non-cancelable so back cannot dismiss it, shown, and then loading starts. On older
        // versions onCreate neither shows the dialog nor calls loadThumbnails, so progressDialog
        // stays null here.
        if (permissionRequest.isEmpty()) {
            progressDialog = ProgressDialog(this@MyThumbnailActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)

            progressDialog!!.show()
            viewModel.loadThumbnails()
        } else {
            // onSameThread keeps Dexter's callbacks on the calling thread. ThumbnailLoadCallback
            // serves both as the permission error listener and, below, as the errorLive observer.
            Dexter.withContext(this@MyThumbnailActivity)
                .withPermissions(*permissionRequest)
                .withListener(ActivityPermissionListener(this, 2))
                .withErrorListener(ThumbnailLoadCallback(this))
                .onSameThread()
                .check()
        }

        // Added after loadThumbnails may already have run. LiveData hands its current value to a
        // newly active observer, so a result posted earlier still reaches these callbacks.
        viewModel.errorLive.observe(
            this@MyThumbnailActivity,
            ThumbnailLoadCallback(this@MyThumbnailActivity)
        )
        viewModel.resultLive.observe(this@MyThumbnailActivity,
            ResultDispatcher(19, this@MyThumbnailActivity)
        )
    }

    /**
     * imageUri is read at call time. The "way" extra is always "Gallery" from this screen.
     */
    override fun onNextAction() {
        val i = Intent(this@MyThumbnailActivity, ShareImageActivity::class.java)
        i.putExtra("uri", imageUri)
        i.putExtra("way", "Gallery")
        startActivity(i)
    }
}

/*
 * Lists saved thumbnails in a two-column staggered grid and passes the Uri in imageUri to
 * ShareImageActivityTwo. onCreate builds a ThumbnailViewModel through an r0_2 factory holding this
 * activity, a DataSource and a MultiAdapter over the cache directory. On Android 13 and later it
 * loads thumbnails at once behind a non-cancelable wait dialog; on older versions it runs a Dexter
 * check with ActivityPermissionListener(this, 3). progressLive is observed by
 * ThumbnailLoadCallbackTwo and resultLive by TaggedDelegate(19), both bound to the activity's
 * lifecycle. onNextAction starts the share screen with the Uri and the Gallery tag.
 */
package com.sk.thumbnailmaker.activity.mythumbnail

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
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
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivityTwo
import com.sk.thumbnailmaker.adview.AfterInterAd
import com.sk.thumbnailmaker.adview.InterAds
import app.collage.ActivityPermissionListener
import app.imageutil.ImageUtils
import app.network.MultiAdapter
import app.thumbnail.ui.MultiTypeAdapter
import app.thumbnail.ui2.ThumbnailBackListenerTwo
import app.thumbnail.ui2.ThumbnailLoadCallbackTwo
import app.thumbnail.ui2.ThumbnailViewModel
import app.ui.tagged.TaggedDelegate
import source.DataSource

class MyThumbnailActivityTwo : BaseActivity(), AfterInterAd {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var backButton: ImageView
    lateinit var gridView: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    /**
     * Held as a Uri, so onNextAction stores it through the Parcelable putExtra overload rather
     * than as a String.
     */
    var imageUri: Uri? = null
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

        // Values go in through the constructor. The factory is only used when this activity has no
        // ThumbnailViewModel yet, so after recreation the existing one and its LiveData are kept.
        val factory = r0_2(this@MyThumbnailActivityTwo, doc, helper)

        viewModel = ViewModelProvider(this, factory)[ThumbnailViewModel::class.java]

        interAds = InterAds(this, this)

        // Loading the interstitial depends on MyApplication.adsEnabled; interAds is created
        // regardless.
        if (MyApplication.adsEnabled) {
            interAds!!.loadInter()
        }

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val size = ImageUtils.dpToPx(10f, this@MyThumbnailActivityTwo)
        noImageText = findViewById(R.id.no_image)
        textLayout = findViewById(R.id.rel_text)
        titleText = findViewById(R.id.txtTitle)
        backButton = findViewById(R.id.btn_back)

        // Setting a null typeface returns both TextViews to the default typeface.
        titleText.typeface = null
        noImageText.typeface = null

        backButton.setOnClickListener(ThumbnailBackListenerTwo(this@MyThumbnailActivityTwo))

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

        // With nothing to request (SDK above S_V2), the non-cancelable wait dialog is shown before
        // loadThumbnails runs. On older versions onCreate shows no dialog and starts no load, so
        // progressDialog is still null when onCreate returns.
        if (permissionRequest.isEmpty()) {
            progressDialog = ProgressDialog(this@MyThumbnailActivityTwo)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)

            progressDialog!!.show()
            viewModel.loadThumbnails()
        } else {
            // onSameThread delivers Dexter's callbacks on the calling main thread.
            // ThumbnailLoadCallbackTwo is the error listener here and the progressLive observer
            // below.
            Dexter.withContext(this@MyThumbnailActivityTwo)
                .withPermissions(*permissionRequest)
                .withListener(ActivityPermissionListener(this, 3))
                .withErrorListener(ThumbnailLoadCallbackTwo(this))
                .onSameThread()
                .check()
        }

        // Registered after loadThumbnails may have run. LiveData delivers its latest value when
        // the observer becomes active, so an early update is not missed.
        viewModel.progressLive.observe(
            this@MyThumbnailActivityTwo,
            ThumbnailLoadCallbackTwo(this@MyThumbnailActivityTwo)
        )
        // resultLive goes to TaggedDelegate(19), whereas the String-based screen routes it to
        // ResultDispatcher(19).
        viewModel.resultLive.observe(this@MyThumbnailActivityTwo,
            TaggedDelegate(19, this@MyThumbnailActivityTwo)
        )
    }

    /**
     * Sends imageUri as read when this runs, together with the fixed "Gallery" value for "way".
     */
    override fun onNextAction() {
        val i = Intent(this@MyThumbnailActivityTwo, ShareImageActivityTwo::class.java)
        i.putExtra("uri", imageUri)
        i.putExtra("way", "Gallery")
        startActivity(i)
    }
}

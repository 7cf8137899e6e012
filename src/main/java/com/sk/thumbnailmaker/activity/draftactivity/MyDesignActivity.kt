/*
 * Shows the user's saved draft designs in a two-column staggered grid and launches
 * ThumbnailActivity for the draft at the current position. onCreate gets a DraftDesignViewModel
 * through an r0_2 factory that holds this activity, a DataSource and a MultiAdapter over the app
 * cache directory. On Android 13 and later it starts draft loading directly; on older versions it
 * runs a Dexter permission check instead. It then observes draftsLive through ResultDispatcher(10)
 * and statusLive through MultiplexCallback(19), both tied to this activity's lifecycle.
 * onNextAction, the AfterInterAd hook, sends the position and the MY_TEMP template type to the
 * editor.
 */
package com.sk.thumbnailmaker.activity.draftactivity

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity
import com.sk.thumbnailmaker.adview.AfterInterAd
import com.sk.thumbnailmaker.adview.InterAds
import app.collage.ActivityPermissionListener
import app.callbacks.MultiplexCallback
import app.design.DraftDesignViewModel
import app.design.BackClickListener
import app.imageutil.ImageUtils
import app.network.MultiAdapter
import app.adapter.DesignAdapter
import app.ui.tagged.TaggedDelegate
import app.imagepicker.ResultDispatcher
import source.DataSource

class MyDesignActivity : BaseActivity(), AfterInterAd {
    lateinit var gridView: RecyclerView
    lateinit var designAdapter: DesignAdapter
    lateinit var dialogLayout: RelativeLayout
    /**
     * Sent as the position extra by onNextAction; it starts at 0, the same value as DEFAULT_INDEX.
     */
    var position = 0
    lateinit var progressBar: ProgressBar
    lateinit var dialogText: TextView
    lateinit var viewModel: DraftDesignViewModel
    lateinit var interAds: InterAds
    /**
     * Sent as the Temp_Type extra, so every launch from this screen carries MY_TEMP.
     */
    val tempType = "MY_TEMP"

    /** Names under which ResultDispatcher(10) fills the list. */
    val loadingView: ProgressBar get() = progressBar
    /**
     * Another alias, like the getter above, over a lateinit field; reading any of them before
     * onCreate assigns the field throws UninitializedPropertyAccessException.
     */
    val emptyView: RelativeLayout get() = dialogLayout
    val recyclerView: RecyclerView get() = gridView
    val instructionText: TextView get() = dialogText
    var designPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_design)

        val doc = DataSource(1)
        val key_value = MyApplication.cacheKey
        val file = application.cacheDir
        val helper = MultiAdapter(file, key_value)

        // The three values must be set before ViewModelProvider uses the factory. The factory is
        // only asked to create a view model when none exists yet for this activity, so after a
        // configuration change the earlier DraftDesignViewModel and its data are reused.
        val factory = r0_2(17, false)
        factory.w = this
        factory.x = doc
        factory.v = helper

        viewModel = ViewModelProvider(this, factory)[DraftDesignViewModel::class.java]

        interAds = InterAds(this, this)

        // interAds is created either way, but an interstitial is only loaded when ads are enabled.
        if (MyApplication.adsEnabled) {
            interAds!!.loadInter()
        }

        val width = Resources.getSystem().displayMetrics.widthPixels
        val spacing = ImageUtils.dpToPx(10f, this@MyDesignActivity)
        val height = Resources.getSystem().displayMetrics.heightPixels
        val spacing1 = ImageUtils.dpToPx(10f, this@MyDesignActivity)

        val fontChange = findViewById<TextView>(R.id.txtTitle)
        fontChange.typeface = null

        val back = findViewById<ImageView>(R.id.btn_back)
        back.setOnClickListener(BackClickListener(this@MyDesignActivity))

        dialogLayout = findViewById(R.id.lay_dialog)
        gridView = findViewById(R.id.gridview)

        progressBar = findViewById(R.id.progress_bar)
        // Hidden at first; it is shown only on the branch below that calls loadDrafts directly.
        progressBar.visibility = View.GONE
        dialogText = findViewById(R.id.txt_dialog)

        // Storage and camera permissions are only requested up to Android 12L
        val permissionRequest: Array<String> =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            } else {
                arrayOf()
            }

        // With an empty array (SDK above S_V2), drafts load at once with the progress bar visible.
        // Otherwise Dexter checks the three permissions, and onCreate itself never calls
        // loadDrafts; what follows is up to ActivityPermissionListener(this, 1) and
        // TaggedDelegate(11, this).
        if (permissionRequest.isEmpty()) {
            progressBar.visibility = View.VISIBLE
            viewModel.loadDrafts()
        } else {
            // onSameThread makes Dexter deliver its callbacks on the thread that calls check,
            // which here is the main thread running onCreate.
            Dexter.withContext(this@MyDesignActivity)
                .withPermissions(*permissionRequest)
                .withListener(ActivityPermissionListener(this, 1))
                .withErrorListener(TaggedDelegate(11, this))
                .onSameThread()
                .check()
        }

        // Both observers are tied to this activity's lifecycle. LiveData hands over its latest
        // value when observing starts, so a value set by the earlier loadDrafts call still
        // arrives.
        // The drafts list goes to ResultDispatcher(10), which builds the list; statusLive carries
        // an Intent to start.
        viewModel.draftsLive.observe(
            this@MyDesignActivity,
            ResultDispatcher(10, this@MyDesignActivity)
        )
        viewModel.statusLive.observe(
            this@MyDesignActivity,
            MultiplexCallback(19, this@MyDesignActivity)
        )

        // Two vertical columns. setHasFixedSize tells RecyclerView that adapter changes do not
        // change its own size, so item updates can skip a full relayout.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        gridView.layoutManager = manager
        gridView.setHasFixedSize(true)
    }

    /**
     * Reads position when it runs, so the value set last before the call is the one sent;
     * loadUserFrame is always false from this screen.
     */
    override fun onNextAction() {
        val i = Intent(this@MyDesignActivity, ThumbnailActivity::class.java)
        i.putExtra("position", position)
        i.putExtra("loadUserFrame", false)
        i.putExtra("Temp_Type", tempType)
        startActivity(i)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

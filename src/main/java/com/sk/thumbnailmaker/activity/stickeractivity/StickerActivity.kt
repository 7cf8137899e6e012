/*
 * Shows a sticker list loaded through a view model and returns the chosen sticker's path and color
 * to the caller. onCreate wires the header views, subscribes to the sticker request, and registers
 * observers for sticker data, ad data and a flag. returnSelection finishes with a result only when
 * both values are non-empty. onDestroy drops list and view references, removes the sticker list
 * fragment, starts a cleanup thread, clears Glide's memory cache and then requests garbage
 * collection.
 */
package com.sk.thumbnailmaker.activity.stickeractivity

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import io.reactivex.disposables.CompositeDisposable
import app.callbacks.MultiplexCallback
import com.bumptech.glide.Glide
import com.sk.thumbnailmaker.MyApplication
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import common.StickerAdapter
import app.collage.ViewModelFactory
import app.network.MultiAdapter
import app.ui.tagged.TaggedDelegate
import app.tasks2.a_2
import java.util.ArrayList
import stickerlist.BackClickListener
import stickerlist.CleanupTask
import stickerlist.StickerListFragment
import stickerlist.StickerObserver
import stickerlist.StickerViewModel

class StickerActivity : BaseActivity() {

    var selectedPath = ""
    var selectedColor = ""

    /**
     * The fields are stored even when the selection is incomplete. For example, path "a.png" with
     * color "" sets both fields but sends no result, and the activity stays open.
     */
    fun returnSelection(path: String, color: String) {
        this.selectedPath = path
        this.selectedColor = color

        val data = Intent()
        if (selectedPath != "" && selectedColor != "") {
            try {
                data.putExtra("st_path", selectedPath)
                data.putExtra("st_color", selectedColor)
                // -1 is Activity.RESULT_OK.
                setResult(-1, data)
                finish()
            } catch (e: NullPointerException) {
                try {
                    e.printStackTrace()
                    finish()
                } catch (err: NullPointerException) {
                    err.printStackTrace()
                    finish()
                }
            }
        }
    }
    var contextView: RelativeLayout?=null
    var recyclerView: RecyclerView? = null
    var adapter: StickerAdapter? = null
    var titleView: TextView? = null
    var backButtonLayout: RelativeLayout? = null
    var items: ArrayList<Any?>? = null
    var viewModel: StickerViewModel? = null
    var pendingItems: ArrayList<Any?>? = null
    var finished = false
    var loadingView: ProgressBar? = null

    /**
     * Looks up the fragment by the tag "sticker_list". If none is found, an empty transaction is
     * still committed. commitAllowingStateLoss is used because this runs from onDestroy, after
     * state has been saved, where commit() would throw IllegalStateException.
     */
    fun removeStickerFragment() {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        val fr = fm.findFragmentByTag("sticker_list") as StickerListFragment?
        if (fr != null) {
            tx.remove(fr)
        }
        try {
            tx.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mainart_fragment)

        val disposables = CompositeDisposable()
        val multiAdapter = MultiAdapter(application.cacheDir, MyApplication.stickerSource)
        val factory = ViewModelFactory(4)
        factory.disposables = disposables
        factory.multiAdapter = multiAdapter
        // The factory receives the disposables and adapter before the provider may call it to
        // create the StickerViewModel.
        viewModel = ViewModelProvider(this, factory)[StickerViewModel::class.java]

        backButtonLayout = findViewById(R.id.btn_back)
        contextView = findViewById<RelativeLayout>(R.id.contextView)
        titleView = findViewById(R.id.txtTitle)
        titleView?.text = "Sticker"
        // A null typeface makes the TextView fall back to its default typeface.
        titleView?.typeface = null
        backButtonLayout?.setOnClickListener(BackClickListener(this))

        val rl_ad = findViewById<RelativeLayout>(R.id.rl_ad)
        loadingView = findViewById(R.id.loading_view)
        recyclerView = findViewById(R.id.overlay_artwork)

        // Request the stickers and keep the subscription for disposal
        val model = viewModel!!
        val request = (model.multiAdapter.api as ApiService).fetchStickers(1).c(io.reactivex.schedulers.Schedulers.io())
        val subscriber = a_2(1, MultiplexCallback(24, model))
        request.a(subscriber)
        model.disposables.add(subscriber)

        // Sticker data and the flag both go to StickerObserver, told apart by index 0 and 1. Ad
        // data goes to a TaggedDelegate tagged 20. All three are bound to this activity's
        // lifecycle.
        viewModel!!.stickerData.observe(this, StickerObserver(this, 0))

        viewModel!!.adData.observe(this, TaggedDelegate(20, this))
        viewModel!!.flagData.observe(this, StickerObserver(this, 1))

    }

    /**
     * The list is cleared in place before its reference is dropped, so any other holder of the
     * same list also sees it empty. OutOfMemoryError has its own catch because an Error is not
     * caught by catch (Exception).
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (items != null) {
                items!!.clear()
                items = null
            }
            if (adapter != null) adapter = null
            if (recyclerView != null) recyclerView = null

            removeStickerFragment()

            // The cleanup runs on a new background thread and is not awaited, so it may still be
            // running after onDestroy returns.
            Thread(CleanupTask(this, 0)).start()

            // Glide requires clearMemory to be called on the main thread, which onDestroy runs on.
            Glide.get(this).clearMemory()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These calls sit outside the try, so they run even when the cleanup above threw.
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    companion object {
        /**
         * Held in the companion, so the list is shared by all instances and outlives any single
         * activity.
         */
        var stickers = ArrayList<Any?>()
    }
}

/*
 * Lets the user search for web images, shows the results in a staggered grid with endless paging,
 * and sends a tapped image through a UCrop screen. A new search from the search view, a search
 * intent or the clear button sets page to 0 and goes through searchImages and loadImages, which
 * queue a Volley request. parseImageResponse reads the returned HTML into the shared images list,
 * and updateImageList hands that batch to the adapter. Tapping a result downloads it with Glide,
 * saves it to app storage and launches the cropper through cropLauncher. onCropResult then either
 * returns the cropped Uri to the caller (when isStart) or opens ThumbnailActivity.
 */
package com.sk.thumbnailmaker.activity.background

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.sk.thumbnailmaker.MyApplication
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity
import com.sk.thumbnailmaker.activity.model.ImageModel
import com.sk.thumbnailmaker.view.AutoCompleteSearchView
import com.sk.thumbnailmaker.view.CustomeTextView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import constants.FilterConstants

import imagesearch.EndlessScrollListener
import imagesearch.ImageAdapter
import imagesearch.ItemClickListener
import imagesearch.OnLoadMoreListener
import imagesearch.SearchUrlBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONObject
import org.jsoup.Jsoup

class SearchBackgroundActivity : AppCompatActivity() {

    private var clearButton: ImageView? = null
    private var inputLinkText: TextView? = null
    private var popUpLayout: LinearLayout? = null
    private var inputLinkLayout: LinearLayout? = null
    private var emptyView: CustomeTextView? = null
    private var loadingIndicator: ProgressBar? = null
    private var posterList: RecyclerView? = null
    private var searchView: AutoCompleteSearchView? = null

    private var endlessScrollListener: EndlessScrollListener? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Holds only the batch for the current request: searchImages and loadNextPage replace it with
     * a new list before loading, and each batch reaches the adapter through addItems.
     */
    private var images: ArrayList<ImageModel> = ArrayList()
    private var adapter: ImageAdapter? = null

    private val progressDialogHolder = ProgressDialogHolder()
    private var savedQuery: String? = null
    private var searchQuery: String = "salman khan"

    /**
     * Set to 0 for every new search and saved with the instance state; later pages use the value
     * passed into loadNextPage, not this field.
     */
    private var page = 0
    /**
     * Must be two integers joined by a colon, because the crop options split it on ":" and call
     * toInt on both parts; for example, "1280:720" gives a = 1280 and b = 720. handleCroppedImage
     * overwrites it with the cropped size.
     */
    private var ratio = "1280:720"
    /**
     * Read from the intent only when isStart is set; the value "freestyle" selects the preset list
     * that begins with a "Reset" entry.
     */
    private var ratioStyle = "fix"
    private var isLandscape = true
    private var isStart = false

    private var imageUri: Uri? = null
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires; every crop result comes back through onCropResult.
     */
    val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCropResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_serach_image)

        isStart = intent.getBooleanExtra("isStart", false)
        // The "ratio" extra is required: the !! throws if the launching intent lacks it.
        ratio = intent.getStringExtra("ratio")!!

        if (isStart && intent.hasExtra("ratioStyle")) {
            ratioStyle = intent.getStringExtra("ratioStyle")!!
        }

        clearButton = findViewById(R.id.btnClear)
        inputLinkText = findViewById(R.id.edtInputLink)
        inputLinkLayout = findViewById(R.id.layInputLink)
        popUpLayout = findViewById(R.id.layPopUpView)
        searchView = findViewById(R.id.act_search_view)
        loadingIndicator = findViewById(R.id.loading_indicator_main_grid)
        emptyView = findViewById(R.id.empty)

        searchView?.isFocusable = false

        // Connects the search view to this activity's searchable configuration from SearchManager.
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView?.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView?.setIconifiedByDefault(false)

        // The adapter is built over the images list that exists at this point; later batches are
        // passed in through addItems.
        adapter = ImageAdapter(images)

        posterList = findViewById(R.id.rvPosters)
        posterList?.adapter = adapter

        if (savedInstanceState != null) {
            savedQuery = savedInstanceState.getString("searchStringKey")
            // The list is only saved when it has items
            val savedList = savedInstanceState.getSerializable("arrayList") as? ArrayList<ImageModel> ?: ArrayList()

            // A restored non-empty list is shown again without a network call; if only the query
            // was saved, that query is searched again from page 0.
            if (savedList.isNotEmpty()) {
                images.clear()
                images.addAll(savedList)
                loadingIndicator?.visibility = View.GONE
                resetAdapter()
                if (!savedQuery.isNullOrEmpty()) {
                    searchQuery = savedQuery.toString()
                }
            } else if (!savedQuery.isNullOrEmpty()) {
                searchQuery = savedQuery.toString()
                loadingIndicator?.visibility = View.VISIBLE
                emptyView?.visibility = View.INVISIBLE
                loadImages(buildSearchUrl(), 0)
            }
        }

        searchQuery = "salman khan"

        // Landscape uses five columns and portrait uses two.
        val layoutManagerInt = if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) 5 else 2
        layoutManager = StaggeredGridLayoutManager(layoutManagerInt, StaggeredGridLayoutManager.VERTICAL)
        posterList?.layoutManager = layoutManager
        posterList?.setHasFixedSize(true)
        posterList?.adapter = adapter

        // The cast holds because layoutManager was created as a StaggeredGridLayoutManager just
        // above.
        endlessScrollListener = EndlessScrollListener(layoutManager as StaggeredGridLayoutManager)
        endlessScrollListener?.setOnLoadMoreListener(object : OnLoadMoreListener {
            // ijnValue is the page index supplied by EndlessScrollListener, and loadNextPage turns
            // it into query parameters.
            override fun onLoadMore(ijnValue: Int) {
                loadNextPage(ijnValue)
            }
        })

        // The !! holds because the listener was assigned a few lines earlier.
        posterList?.addOnScrollListener(endlessScrollListener!!)
        setupAdapterListener()

        // Handles the case where the activity was launched by a search, so results load without a
        // submit.
        if (Intent.ACTION_SEARCH == intent.action) {
            handleSearchIntent(intent)
        }

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchQuery = query
                loadingIndicator?.visibility = View.VISIBLE
                emptyView?.visibility = View.INVISIBLE
                // The text is reset only when it differs, and submit=false keeps setQuery from
                // firing onQueryTextSubmit again.
                if ("${searchView?.query}" != searchQuery) {
                    searchView?.setQuery(searchQuery, false)
                }
                page = 0
                searchImages(buildSearchUrl(), page)
                return true
            }

            // Returning false leaves typing to the view's default handling; no search runs until
            // the query is submitted.
            override fun onQueryTextChange(newText: String): Boolean = false
        })

        clearButton?.setOnClickListener { onClearClicked(it) }
    }

    private fun setupAdapterListener() {
        adapter?.setOnItemClickListener(object : ItemClickListener<Int, ImageModel?> {
            override fun onItemClick(position: Int, item: ImageModel?) {
                // The dialog opens at once, and each Glide callback closes it when the load ends.
                progressDialogHolder.showDialog(this@SearchBackgroundActivity, "Please Wait...")
                val handler = Handler(mainLooper)
                // Checking the network and starting the load wait 100 ms after the dialog is
                // shown.
                handler.postDelayed({
                    if (isNetworkAvailable(this@SearchBackgroundActivity)) {
                        // submit() loads the bitmap without a view target, so the result is used
                        // only inside the listener callbacks below.
                        Glide.with(applicationContext)
                            .asBitmap()
                            .load(item?.url)
                            .listener(object : RequestListener<Bitmap> {
                                // On failure this only closes the dialog; returning false lets
                                // Glide go on with its normal failure handling.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                    try {
                                        val dialog = progressDialogHolder.currentDialog()
                                        if (dialog != null && dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    } catch (e: Exception) { }
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    try {
                                        val dialog = progressDialogHolder.currentDialog()
                                        if (dialog != null && dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    } catch (e: Exception) { }

                                    // The fixed name means each tap overwrites the same source
                                    // file in filesDir before cropping.
                                    val fileName = "localFileName.png"
                                    val mFile = File(this@SearchBackgroundActivity.filesDir, fileName)
                                    val bytes = ByteArrayOutputStream()
                                    // The bitmap is encoded as JPEG at quality 100 into memory,
                                    // then written to the file in a single call.
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                                    val bitmapData = bytes.toByteArray()
                                    try {
                                        val fos = FileOutputStream(mFile)
                                        try {
                                            fos.write(bitmapData)
                                            fos.flush()
                                        } finally {
                                            fos.close()
                                        }

                                        try {
                                            val sourceUri = Uri.fromFile(mFile)
                                            // The current time in milliseconds gives each crop
                                            // output its own file name, so earlier results are not
                                            // overwritten.
                                            val destinationFileName = "SampleCropImage" + System.currentTimeMillis() + ".png"
                                            val destinationUri = Uri.fromFile(File(this@SearchBackgroundActivity.filesDir, destinationFileName))

                                            val options = UCrop.Options()
                                            options.f(resources.getColor(R.color.colorPrimary))
                                            // The ratio field is split into a and b to choose the
                                            // crop aspect options below.
                                            val rat = ratio.split(":")
                                            val a = rat[0].toInt()
                                            val b = rat[1].toInt()

                                            // With isStart set: "freestyle" offers nine presets,
                                            // with the first ("Reset", a:b) selected. When both
                                            // parts are non-zero, a and b go to options.g.
                                            // Otherwise eight presets are offered with index 2
                                            // ("2:3") selected; for example, ratio "0:0" falls to
                                            // this list.
                                            if (isStart) {
                                                if (ratioStyle == "freestyle") {
                                                    options.setAspectRatioOptions(0,
                                                        AspectRatio("Reset", a.toFloat(), b.toFloat()),
                                                        AspectRatio("1:1", 1f, 1f),
                                                        AspectRatio("3:2", 3f, 2f),
                                                        AspectRatio("2:3", 2f, 3f),
                                                        AspectRatio("4:3", 4f, 3f),
                                                        AspectRatio("3:4", 3f, 4f),
                                                        AspectRatio("16:9", 16f, 9f),
                                                        AspectRatio("5:4", 5f, 4f),
                                                        AspectRatio("4:5", 4f, 5f)
                                                    )
                                                } else if (a != 0 && b != 0) {
                                                    options.g(a.toFloat(), b.toFloat())
                                                } else {
                                                    options.setAspectRatioOptions(2,
                                                        AspectRatio("1:1", 1f, 1f),
                                                        AspectRatio("3:2", 3f, 2f),
                                                        AspectRatio("2:3", 2f, 3f),
                                                        AspectRatio("4:3", 4f, 3f),
                                                        AspectRatio("3:4", 3f, 4f),
                                                        AspectRatio("16:9", 16f, 9f),
                                                        AspectRatio("5:4", 5f, 4f),
                                                        AspectRatio("4:5", 4f, 5f)
                                                    )
                                                }
                                            } else {
                                                // Without isStart, ratioStyle is ignored: a non-zero
                                                // a and b go to options.g, and anything else gets
                                                // the eight-preset list starting on "2:3".
                                                if (a != 0 && b != 0) {
                                                    options.g(a.toFloat(), b.toFloat())
                                                } else {
                                                    options.setAspectRatioOptions(2,
                                                        AspectRatio("1:1", 1f, 1f),
                                                        AspectRatio("3:2", 3f, 2f),
                                                        AspectRatio("2:3", 2f, 3f),
                                                        AspectRatio("4:3", 4f, 3f),
                                                        AspectRatio("3:4", 3f, 4f),
                                                        AspectRatio("16:9", 16f, 9f),
                                                        AspectRatio("5:4", 5f, 4f),
                                                        AspectRatio("4:5", 4f, 5f)
                                                    )
                                                }
                                            }

                                            val cropIntent = UCrop.of(sourceUri, destinationUri)
                                                .withOptions(options)
                                                .getIntent(this@SearchBackgroundActivity)

                                            // The crop result arrives asynchronously in
                                            // onCropResult through the launcher's callback.
                                            cropLauncher.launch(cropIntent)
                                        } catch (e: NullPointerException) {
                                            e.printStackTrace()
                                        }
                                    } catch (e: FileNotFoundException) {
                                        e.printStackTrace()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                    // Returning false also lets Glide deliver the bitmap to its
                                    // target as usual.
                                    return false
                                }
                            })
                            .submit()
                    }
                }, 100)
            }
        })
    }

    private fun onCropResult(result: ActivityResult) {
        // RESULT_OK with data goes on to handleCroppedImage. UCrop.RESULT_ERROR shows the error
        // message, or "Crop failed" when the message is null. Any other code, such as a cancel,
        // does nothing.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) handleCroppedImage(data)
        } else if (result.resultCode == UCrop.RESULT_ERROR) {
            val data = result.data
            if (data != null) {
                Toast.makeText(this, UCrop.getError(data)?.message ?: "Crop failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Euclid's algorithm by recursion. For example, gcd(1280, 720) calls gcd(720, 560), then
     * gcd(560, 160), then gcd(160, 80), then gcd(80, 0), which returns 80. gcd(0, 0) returns 0.
     */
    private fun gcd(a: Int, b: Int): Int {
        return if (b != 0) gcd(b, a % b) else a
    }

    private fun buildSearchUrl(): String = SearchUrlBuilder.buildUrl(searchQuery)

    private fun handleSearchIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            Log.i("SearchBackground", "getSearchIntent:= if")
            // SearchManager.QUERY must be present, or the !! throws.
            searchQuery = intent.getStringExtra(SearchManager.QUERY)!!
            // isStart, ratio and isLand are read from getIntent(), the activity's current intent,
            // not from the intent parameter.
            isStart = getIntent().getBooleanExtra("isStart", false)
            if (isStart) {
                ratio = getIntent().getStringExtra("ratio").toString()
                isLandscape = getIntent().getBooleanExtra("isLand", true)
            }

            loadingIndicator?.visibility = View.VISIBLE
            emptyView?.visibility = View.INVISIBLE

            if ("${searchView?.query}" != searchQuery) {
                searchView?.setQuery(searchQuery, false)
            }

            page = 0
            searchImages(buildSearchUrl(), page)
        }
    }

    private fun handleCroppedImage(resultIntent: Intent) {
        // A null output Uri skips everything below, so the user stays on the search screen.
        imageUri = UCrop.getOutput(resultIntent)
        if (imageUri != null) {
            imageWidth = UCrop.e(resultIntent)
            imageHeight = UCrop.d(resultIntent)
            val w = imageWidth
            val h = imageHeight
            gcd(w, h)
            // ratio is rebuilt from the two values just stored in imageWidth and imageHeight; for
            // example, 1920 and 1080 give "1920:1080".
            ratio = "$w:$h"

            try {
                // With isStart, the cropped Uri goes back to the caller through setResult.
                // Otherwise ThumbnailActivity opens with the new ratio, loadUserFrame = true, the
                // Uri as the "profile" string and an empty "hex". Both paths finish this activity.
                if (isStart) {
                    if (imageUri != null) {
                        Log.d("SearchBackground", "===$imageUri")
                        val returnIntent = Intent()
                        returnIntent.data = imageUri
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    } else {
                        Log.d("SearchBackground", "Image Not Retrieved")
                    }
                } else {
                    if (imageUri != null) {
                        val intent = Intent(this@SearchBackgroundActivity, ThumbnailActivity::class.java)
                        intent.putExtra("ratio", ratio)
                        intent.putExtra("loadUserFrame", true)
                        intent.putExtra("profile", "$imageUri")
                        intent.putExtra("hex", "")
                        startActivity(intent)
                        finish()
                    } else {
                        Log.d("SearchBackground", "Image Not Retrieved")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A fresh list keeps the new results out of the previous batch; loadImages also clears the
     * adapter, since a new search always passes page 0.
     */
    private fun searchImages(url: String, page: Int) {
        images = ArrayList()
        loadImages(url, page)
    }

    /**
     * Used when restoring state: the adapter is refilled from images, and the refresh is posted to
     * the RecyclerView's queue so it runs after the current main-thread work.
     */
    private fun resetAdapter() {
        adapter!!.clearItems()
        adapter!!.addItems(images)
        posterList?.post { notifyAdapterDeferred() }
    }

    private fun notifyAdapterDeferred() {
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Posted from updateImageList after a first page is added.
     */
    private fun notifyAdapterAfterUpdate() {
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Posted from updateImageList after a later page is added and the loading footer is removed.
     */
    private fun notifyAdapterAfterPage() {
        adapter!!.notifyDataSetChanged()
    }

    private fun loadImages(url: String?, page: Int) {
        // Clearing on page 0 makes a new search replace the grid, while later pages add to what is
        // already shown.
        if (page == 0) {
            adapter!!.clearItems()
        }

        Log.e("url", "===$url")

        // A null URL queues nothing.
        if (url != null) {
            val listener = Response.Listener<String> { response ->
                parseImageResponse(page, response)
            }
            val errorListener = Response.ErrorListener { error -> showLoadError(error) }

            val request = ImageSearchTask(url, listener, errorListener)
            // The request joins the app-wide queue with the tag "SearchBackground".
            MyApplication.getInstance().addToRequestQueue(request, "SearchBackground")
        }
    }

    private fun parseImageResponse(page: Int, response: String) {
        try {
            val document = Jsoup.parse(response)
            // Each div.rg_meta element holds a JSON object as its first child node; that text is
            // parsed as JSON and then mapped to ImageModel with Gson.
            val elements = document.select("div.rg_meta")

            for (link in elements) {
                val imageModel = Gson().fromJson(JSONObject(link.childNode(0).toString()).toString(), ImageModel::class.java)
                // Keep only results that point to png or jpg files
                val ext = imageModel.url.substring(imageModel.url.lastIndexOf(".") + 1)
                // The extension is the text after the last dot, so "photo.jpg" gives "jpg" and is
                // kept. "photo.jpeg" and "photo.jpg?w=1" are dropped, and a URL with no dot yields
                // the whole string.
                if (ext == "png" || ext == "jpg") {
                    images.add(imageModel)
                }
            }

            loadingIndicator?.visibility = View.GONE
            updateImageList(page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page 0 adds the batch straight away. Later pages first remove the loading footer that
     * loadNextPage added. Both branches reset the scroll listener so it can request the next page.
     */
    fun updateImageList(page: Int) {
        if (page == 0) {
            adapter!!.addItems(images)
            endlessScrollListener?.resetState()
            posterList?.post { notifyAdapterAfterUpdate() }
            emptyView?.visibility = View.INVISIBLE
        } else {
            adapter!!.removeLoadingFooter()
            adapter!!.addItems(images)
            endlessScrollListener?.resetState()
            posterList?.post { notifyAdapterAfterPage() }
        }
    }

    /**
     * On a request error, the batch is cleared and both the loading indicator and the empty view
     * are hidden.
     */
    private fun showLoadError(error: VolleyError?) {
        loadingIndicator?.visibility = View.GONE
        images.clear()
        emptyView?.visibility = View.GONE
        emptyView?.setText("")
    }

    /**
     * A null context gives false. On Q and later, true only if the active network has cellular,
     * Wi-Fi or Ethernet transport, so other transports give false. On older versions, the active
     * network's isConnected decides.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                if (activeNetwork.isConnected) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The footer shows while the page loads, and updateImageList removes it. For example, ijnValue
     * 3 adds ijn=3 and start=300 to the search URL, and that batch is treated as page 3.
     */
    fun loadNextPage(ijnValue: Int) {
        adapter!!.addLoadingFooter()
        images = ArrayList()
        val uriBuilder = Uri.parse(buildSearchUrl()).buildUpon()
        uriBuilder.appendQueryParameter("ijn", ijnValue.toString())
        uriBuilder.appendQueryParameter("start", (ijnValue * 100).toString())
        loadImages(uriBuilder.toString(), ijnValue)
    }

    /**
     * Clears the size-filter text, puts the fixed defaults back into FilterConstants and runs the
     * current query again from page 0.
     */
    private fun onClearClicked(view: View) {
        inputLinkText?.text = ""
        inputLinkText?.hint = "Size Filter"
        FilterConstants.filterWidth = "1525"
        FilterConstants.filterHeight = "730"
        searchView?.setQuery(searchQuery, false)
        page = 0
        searchImages(buildSearchUrl(), page)
    }

    /**
     * The query and page are always saved; the list is saved only when the current batch has
     * items, which is the case onCreate checks when restoring.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("searchStringKey", searchQuery)
        outState.putInt("page", page)
        if (images.size > 0) {
            outState.putSerializable("arrayList", images)
            outState.putInt("page", page)
        }
        super.onSaveInstanceState(outState)
    }

    companion object
}

/*
 * Lets the user pick a background image from the gallery or camera, or open a gradient colour
 * dialog, and choose an aspect ratio or pixel size. onClick starts picking, and Dexter handles the
 * runtime permission checks. onActivityResult turns a picked or captured image into a crop
 * request. The crop's aspect comes from ratio when the activity was launched with isStart, and
 * otherwise from AdConfigHolder.aspectRatio. When the crop returns, resultUri is set and
 * openEditor either hands the result back to the caller (isStart) or starts ThumbnailActivity.
 * onCreate builds the CollageViewModel, starts its background load and observes its LiveData.
 */
package com.sk.thumbnailmaker.activity.background

import app.thumbnail.editor.MixedItemAdapter
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.collage.ActivityPermissionListener
import app.collage.BackgroundPermissionListener
import app.collage.CollageViewModel
import app.collage.ImagePickerCallbacks
import app.collage.ThumbnailCallbacks
import app.collage.TouchBlocker
import app.collage.ViewModelFactory
import app.callbacks.MultiplexCallback
import colorpicker.GradientViewHolder
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.sk.thumbnailmaker.MyApplication
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity
import thumbnail.image.AdConfigHolder
import contracts.ResultContract
import crop.CropOptions
import crop.CropRequest
import app.network.MultiAdapter
import app.dispatch.TaskDispatcher
import eraser.CancelDialogListener
import eraser.DialogButtonListener
import java.io.File
import java.lang.ref.WeakReference
import app.imageloader.ImageRequestListener
import shapes.ShapeFactory
import sizepicker.AngleDialogFragment
import sizepicker.GradientColors
import sizepicker.SizeFragment
import app.tasks2.CallbackObserver
import app.tasks2.TaskRunnable
import app.inapp.PrefsHelper

/**
 * Acts as the click listener for the toolbar buttons and the ratio label. The lateinit view,
 * preference and crop-option fields are assigned in onCreate and must not be read before it runs.
 */
class BackgrounImageActivity : BaseActivity(), View.OnClickListener, GradientColors,
    AngleDialogFragment {
    lateinit var viewModel: CollageViewModel
    lateinit var backButton: ImageView
    lateinit var colorPickerButton: ImageView
    lateinit var cropOptions: CropOptions
    lateinit var titleText: TextView
    lateinit var galleryButton: ImageView
    lateinit var takePictureButton: ImageView
    /**
     * Output image of the crop step; openEditor refuses to continue while it is null.
     */
    @JvmField var resultUri: Uri? = null
    /**
     * Image file behind the camera capture; a 9062 result dereferences it with !!, so it must be
     * set before that result arrives.
     */
    @JvmField var cameraFile: File? = null
    lateinit var layoutManager: LinearLayoutManager
    @JvmField var mode: Int = 1
    lateinit var preferences: PrefsHelper
    /**
     * Initial colour handed to the gradient colour dialog.
     */
    val selectedColor = Color.parseColor("#4149b6")
    /**
     * Weak references, so this list does not keep added fragments alive after the fragment manager
     * drops them.
     */
    val fragmentRefs: ArrayList<WeakReference<Any?>?> = ArrayList()
    @JvmField val items: ArrayList<Any?> = ArrayList()
    @JvmField var pendingItems: ArrayList<*> = ArrayList<Any?>()
    /**
     * "W:H" string used for cropping and passed to the editor. The default 1:1 matches the label
     * text set in onCreate, and it is replaced by the intent extra when isStart, which may be
     * null.
     */
    @JvmField var ratio: String? = "1:1"
    /**
     * True when launched to return a result instead of opening the editor; it also hides the ratio
     * UI.
     */
    @JvmField var isStart: Boolean = false
    var pageCount: Int = 0
    var pageIndex: Int = 0

    /**
     * Set once a ratio or size has been picked; after that, back closes the size panel instead of
     * leaving the activity.
     */
    var ratioChosen: Boolean = false
    lateinit var loadingView: ProgressBar
    @JvmField var isLoading: Boolean = false
    @JvmField var permissionAsked: Boolean = false
    lateinit var backgroundRecycler: RecyclerView
    lateinit var adapter: MixedItemAdapter
    lateinit var rootLayout: RelativeLayout
    lateinit var fragmentContainer: RelativeLayout
    lateinit var progressDialog: ProgressDialog
    lateinit var ratioText: TextView

    /**
     * Registration runs while the activity is constructed, which satisfies the rule that
     * activity-result callbacks must be registered before the activity reaches STARTED.
     */
    init {
        registerForActivityResult(
            ResultContract(1),
            ImagePickerCallbacks(
                this,
                1
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        /**
         * Euclid's algorithm, for example gcd(1920, 1080) → (1080, 840) → (840, 240) → (240, 120)
         * → (120, 0) = 120.
         */
        @JvmStatic
        fun gcd(a: Int, b: Int): Int {
            return if (b == 0) a else gcd(b, a % b)
        }

        /**
         * Shows a dialog with a settings button and a cancel button, each wired to a listener
         * taking mode 1.
         */
        @JvmStatic
        fun showSettingsDialog(backgrounImageActivity: BackgrounImageActivity) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(backgrounImageActivity)
            builder.setTitle("Need Permissions")
            builder.setMessage(
                "This app needs Photos permission to use this feature. You can allowed them in app settings.")
            builder.setPositiveButton(
                "GOTO SETTINGS",
                DialogButtonListener(1, backgrounImageActivity)
            )
            builder.setNegativeButton("Cancel", CancelDialogListener(1))
            builder.show()
        }
    }

    /**
     * Computes the number of 10-item pages, then schedules a task with a fresh empty list.
     */
    fun computePageCount() {
        val arrayList = ArrayList<Any?>()
        val size = items.size
        val d = size / 10.0
        // Rounds up: 25 items gives 2.5 and the fractional part makes it 3, while 20 items gives
        // exactly 2.
        pageCount = if (Math.abs(d - Math.floor(d)) > 0.0) d.toInt() + 1 else d.toInt()
        // Handler() binds to the calling thread's looper, so the task runs on that thread 1.5
        // seconds later.
        Handler().postDelayed(TaskRunnable(this, 11, arrayList), 1500)
    }

    /**
     * With isStart, the intent becomes this activity's result and the activity finishes even when
     * the image is missing. Otherwise the intent is started as a new activity and this one stays
     * open.
     */
    fun finishOrStart(intent: Intent) {
        if (isStart) {
            if (resultUri != null && ratio != null) {
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent)
            } else {
                Log.d("BackgrounImageActivity", "Image Not Retrieve")
            }
            finish()
            return
        }
        if (!(resultUri == null || ratio == null)) {
            startActivity(intent)
        } else {
            Log.d("BackgrounImageActivity", "Image Not Retrieve")
        }
    }

    /**
     * Both branches attach the same extras: the ratio, loadUserFrame=true, the cropped image URI
     * as "profile" and an empty "hex". They differ only in whether the intent targets
     * ThumbnailActivity.
     */
    fun openEditor() {
        if (isStart) {
            if (resultUri == null || ratio == null) {
                Log.d(
                    "BackgrounImageActivity",
                    "Image Not Retrieve"
                )
                return
            }
            val intent: Intent =
                Intent()
            intent.putExtra("ratio", ratio)
            intent.putExtra("loadUserFrame", true)
            intent.putExtra("profile", resultUri.toString())
            intent.putExtra("hex", "")
            finishOrStart(intent)
        } else {
            if (resultUri == null || ratio == null) {
                Log.d(
                    "BackgrounImageActivity",
                    "Image Not Retrieve"
                )
                return
            }
            val intent2: Intent =
                Intent(
                    this@BackgrounImageActivity,
                    ThumbnailActivity::class.java
                )
            intent2.putExtra("ratio", ratio)
            intent2.putExtra("loadUserFrame", true)
            intent2.putExtra("profile", resultUri.toString())
            intent2.putExtra("hex", "")
            finishOrStart(intent2)
            return
        }
    }

    /**
     * Shows a non-cancelable wait dialog, then loads the URL or path into a Bitmap with Glide,
     * giving the listener the cache directory.
     */
    fun loadImage(str: String?) {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(
            resources
                .getString(R.string.plzwait)
        )
        progressDialog.setCancelable(false)
        progressDialog.show()
        val cacheFolder = getCacheDir()
        val requestBuilder = Glide.with(this).asBitmap()
            .load(str)
            .listener(
                ImageRequestListener(
                    this,
                    2,
                    cacheFolder
                ) as com.bumptech.glide.request.RequestListener<Bitmap>
            )
        // submit() starts the load asynchronously, and the returned target is not kept; completion
        // reaches only the listener.
        requestBuilder.submit()
    }

    /**
     * Requests the same permission set as the camera button, but reports to a listener that is
     * also given str.
     */
    override fun requestPermissions(str: String?) {
        val mixed: Array<String>
        // On API 32 and below storage permissions are requested along with CAMERA; on API 33 and
        // above only CAMERA is requested.
        if (Build.VERSION.SDK_INT <= 32) {
            mixed = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
        } else {
            mixed = arrayOf("android.permission.CAMERA")
        }
        Dexter.withContext(this)
            .withPermissions(
                *mixed
            ).withListener(
                BackgroundPermissionListener(
                    this,
                    str,
                    0
                )
            )
            .withErrorListener(
                ImagePickerCallbacks(
                    this,
                    0
                )
            )
            .onSameThread()
            .check()
    }

    /**
     * Stores a ratio such as "16:9" in both ratio and AdConfigHolder.aspectRatio, labels it as
     * "<ratio text>: (16:9)", closes the size panel and marks a choice as made.
     */
    override fun onRatioChosen(str: String?) {
        ratio = str
        AdConfigHolder.aspectRatio = str
        var textView: TextView = ratioText
        val sb = StringBuilder()
        sb.append(
            resources
                .getString(R.string.ratio)
        )
        sb.append(": (")
        sb.append(str)
        sb.append(")")
        textView.setText(sb.toString())
        fragmentContainer.setVisibility(View.GONE)
        ratioChosen = true
    }

    /**
     * Expects "W:H" with integer parts; a string without a colon or with non-numeric parts throws
     * here.
     */
    override fun onSizeChosen(str: String?) {
        val split = str?.split(":")?.toTypedArray()
        val width: Int = split?.get(0)?.toInt()!!
        val height = split[1].toInt()
        ratio = str
        // For "1920:1080", gcd is 120, so AdConfigHolder.aspectRatio becomes "16:9:1920:1080"
        // while ratio keeps "1920:1080".
        val gcd = gcd(width, height)
        val sb = StringBuilder()
        sb.append(width / gcd)
        sb.append(":")
        sb.append(height / gcd)
        sb.append(":")
        sb.append(width)
        sb.append(":")
        sb.append(height)
        AdConfigHolder.aspectRatio = sb.toString()
        var textView: TextView = ratioText
        val sb2 = StringBuilder()
        sb2.append(
            resources
                .getString(R.string.size)
        )
        sb2.append(":")
        sb2.append(width)
        sb2.append(" x ")
        sb2.append(height)
        // The label shows the pixel size, for example "<size text>:1920 x 1080".
        textView.setText(sb2.toString())
        fragmentContainer.setVisibility(View.GONE)
        ratioChosen = true
    }

    /**
     * Handles three results: a gallery pick (9072) and a camera capture (9062) are each sent to
     * cropping, and a crop result (69) opens the editor. Result code 96 is handled as a crop
     * error.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var width: Int
        var height: Int
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 9072 && resultCode == -1) {
            try {
                // A timestamped name gives each crop its own output file in internal storage.
                val file = File(
                    filesDir,
                    "SampleCropImage" + System.currentTimeMillis() + ".png"
                )
                val uri = Uri.fromFile(file)
                val uri2 = AdConfigHolder.resolveUri(
                    this,
                    intent!!.data
                )
                val split: List<String>
                // A non-empty ratio from the launcher wins when isStart; otherwise the shared
                // aspect ratio is used.
                if (isStart && !ratio.equals("", ignoreCase = true)) {
                    split = ratio!!.split(":")
                } else {
                    split = AdConfigHolder.aspectRatio!!.split(":")
                }
                // Only the first two parts are read, so "16:9:1920:1080" crops at 16 by 9 and the
                // pixel size is ignored here.
                width = split[0].toInt()
                height = split[1].toInt()
                val cropRequest = CropRequest.of(uri2, uri)
                cropRequest.withOptions(cropOptions)
                cropRequest.withAspectRatio(width, height)
                // Any failure in this block, such as a missing aspect ratio or malformed number,
                // is printed and the crop simply does not start.
                cropRequest.prepare()
                cropRequest.start(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (requestCode == 9062 && resultCode == -1) {
            try {
                val file2 = File(
                    filesDir,
                    "SampleCropImage" + System.currentTimeMillis() + ".png"
                )
                val uri3 = Uri.fromFile(file2)
                val split2: List<String>
                if (isStart && !ratio.equals("", ignoreCase = true)) {
                    split2 = ratio!!.split(":")
                } else {
                    split2 = AdConfigHolder.aspectRatio!!.split(":")
                }
                width = split2[0].toInt()
                height = split2[1].toInt()
                // The authority is the package name plus a string resource, and it has to match
                // the FileProvider declared for the app or getUriForFile throws.
                val uriForFile = FileProvider.getUriForFile(
                    this,
                    "com.sk.thumbnailmaker" + getString(R.string.file_provider_name),
                    cameraFile!!
                )
                val cropRequest2 = CropRequest.of(uriForFile, uri3)
                cropRequest2.withOptions(cropOptions)
                cropRequest2.withAspectRatio(width, height)
                cropRequest2.prepare()
                cropRequest2.start(this)
            } catch (e2: java.lang.Exception) {
                e2.printStackTrace()
            }
        }
        if (resultCode == -1 && requestCode == 69) {
            // The cropped image URI becomes resultUri, which openEditor then requires.
            resultUri = intent!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            intent.getIntExtra("com.yalantis.ucrop.ImageWidth", -1)
            intent.getIntExtra("com.yalantis.ucrop.ImageHeight", -1)
            // The gallery flag set when picking started is cleared once a crop has completed.
            preferences.putBoolean("isGalleryPick", false)
            try {
                openEditor()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        } else if (resultCode == 96) {
            val th = intent!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            Toast.makeText(this, th?.message ?: "Crop failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The size panel catches back presses only after a choice exists; before that, back leaves the
     * activity so the user cannot be stranded without a ratio.
     */
    override fun onBackPressed() {
        if (fragmentContainer.getVisibility() != View.VISIBLE) {
            super.onBackPressed()
            return
        }
        if (ratioChosen) {
            fragmentContainer.setVisibility(View.GONE)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        // view is dereferenced with !!, so a null view throws.
        when (view!!.getId()) {
            R.id.btnColorPicker -> {
                val v: GradientViewHolder = GradientViewHolder(
                    this,
                    selectedColor,
                    ThumbnailCallbacks(
                        this,
                        0
                    )
                )
                v.dialog.show()
            }

            R.id.btnGalleryPicker -> {
                // Records that the image came from the gallery; the flag is reset after a
                // successful crop.
                preferences.putBoolean("isGalleryPick", true)
                try {
                    // API 33 and above uses the system photo picker action; older versions use a
                    // GET_CONTENT chooser limited to openable images.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val intent: android.content.Intent = Intent("android.provider.action.PICK_IMAGES")
                        intent.setType("image/*")
                        startActivityForResult(intent, 9072)
                    } else {
                        val intent2: Intent = Intent("android.intent.action.GET_CONTENT")
                        intent2.setType("image/*")
                        intent2.addCategory(Intent.CATEGORY_OPENABLE)
                        this.startActivityForResult(Intent.createChooser(intent2, this.getString(R.string.select_picture)), 9072)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        val intent3 = Intent("android.intent.action.GET_CONTENT")
                        intent3.setType("image/*")
                        startActivityForResult(
                            Intent.createChooser(
                                intent3,
                                getString(R.string.select_picture)
                            ), 9072
                        )
                    } catch (ee: Exception) {
                        Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.select_picture),
                            0
                        ).show()
                    }
                }
            }

            R.id.btnTakePicture -> {
                // Permissions follow the same API split as requestPermissions; the listener acts
                // on the outcome and the error listener takes mode 3.
                val st: Array<String> = if (Build.VERSION.SDK_INT <= 32) {
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                } else {
                    arrayOf("android.permission.CAMERA")
                }

                Dexter.withContext(this)
                    .withPermissions(*st)
                    .withListener(
                        ActivityPermissionListener(
                            this, 0
                        )
                    ).withErrorListener(
                        ImagePickerCallbacks(
                            this,
                            3
                        )
                    )
                    .onSameThread().check()

            }

            R.id.btn_back -> onBackPressed()
            // Tapping the ratio label reopens the size panel.
            R.id.textview_rat -> fragmentContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Builds the view model, wires the UI, prepares the size panel and crop options, then starts
     * the background load and its observers.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_select_image)
        val colorListAdapter = io.reactivex.disposables.CompositeDisposable()
        val cacheKey = MyApplication.cacheKey
        val appCacheDir = application.cacheDir
        val multiAdapter = MultiAdapter(appCacheDir, cacheKey)
        // The factory receives the disposable container and the cache-backed repository, which the
        // view model exposes as subscriptions and repository.
        val factory = ViewModelFactory(0)
        factory.subscriptions = colorListAdapter
        factory.repository = multiAdapter
        val viewModelProvider =
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = CollageViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches ViewModelProvider's default key format, so it gives the same instance a
        // plain get(CollageViewModel::class.java) would.
        viewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            CollageViewModel::class.java
        )
        isStart = getIntent().getBooleanExtra("isStart", false)
        preferences = PrefsHelper.getInstance(this)
        preferences.prefs.getBoolean("isAdsDisabled", false)
        rootLayout = findViewById(R.id.activity_select_image) as RelativeLayout
        backgroundRecycler = findViewById(R.id.background_recyclerview) as RecyclerView
        ratioText = findViewById(R.id.textview_rat) as TextView
        ratioText.setOnClickListener(this)
        ratioText.setTypeface(null)
        ratioText.setText(resources.getString(R.string.ratio) + ": (1:1)")
        backButton = findViewById<View>(R.id.btn_back) as ImageView
        titleText = findViewById<View>(R.id.txtTitle) as TextView
        colorPickerButton = findViewById<View>(R.id.btnColorPicker) as ImageView
        galleryButton = findViewById<View>(R.id.btnGalleryPicker) as ImageView
        takePictureButton = findViewById<View>(R.id.btnTakePicture) as ImageView
        titleText.setText("Background")
        colorPickerButton.setVisibility(View.VISIBLE)
        titleText.setTypeface(null)
        backButton.setOnClickListener(this)
        colorPickerButton.setOnClickListener(this)
        galleryButton.setOnClickListener(this)
        takePictureButton.setOnClickListener(this)
        // A launcher-supplied ratio replaces the 1:1 default and the ratio label is hidden, since
        // the size is already decided.
        if (isStart) {
            ratio = getIntent().getStringExtra("ratio")
            ratioText.setVisibility(View.GONE)
        }
        fragmentContainer = findViewById<RelativeLayout>(R.id.fragmen_container)
        // Keeps touches from passing through the size panel to the views under it.
        fragmentContainer.setOnTouchListener(TouchBlocker())
        if (!isStart) {
            val supportFragmentManager = supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            // Removing any fragment already tagged "size_frgm", for example one restored after
            // recreation, keeps only one size panel in the container.
            val findFragmentByTag =
                supportFragmentManager.findFragmentByTag("size_frgm") as SizeFragment?
            if (findFragmentByTag != null) {
                transaction.remove(findFragmentByTag)
            }
            val sizeFragment = SizeFragment()
            fragmentRefs.add(WeakReference<Any?>(sizeFragment))
            transaction.add(R.id.fragmen_container, sizeFragment, "size_frgm")
            try {
                // Allowing state loss lets the commit proceed even if state was already saved; an
                // exception is only printed.
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            fragmentContainer.setVisibility(View.GONE)
        }
        // Crop output is PNG, and the bitmap size is capped by ShapeFactory.maxBitmapSize().
        val options = CropOptions()
        val bundle2 = Bundle()
        options.bundle = bundle2
        cropOptions = options
        bundle2.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name)
        (cropOptions.bundle as Bundle).putInt("com.yalantis.ucrop.MaxBitmapSize", ShapeFactory.maxBitmapSize())
        loadingView = findViewById<View>(R.id.loading_view) as ProgressBar
        // The loading indicator is shown before the request starts; this method never hides it.
        loadingView.setVisibility(View.VISIBLE)
        val collageViewModel = viewModel
        val subscriptions = collageViewModel.subscriptions
        // The request runs on the IO scheduler, and its result reaches the view model through
        // MultiplexCallback mode 17.
        val single = (collageViewModel.repository.service as ApiService).load(1)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val callback = MultiplexCallback(17, collageViewModel)
        val observer = CallbackObserver(1, callback)
        single.subscribe(observer)
        // The observer is added to the view model's CompositeDisposable so the request is tracked
        // with its other subscriptions.
        subscriptions.add(observer)
        // The three LiveData observers are tied to this activity's lifecycle, so they stop
        // receiving updates once it is destroyed.
        viewModel.savedState.observe(this, ThumbnailCallbacks(this, 2))
        viewModel.pendingJob.observe(
            this,
            ImagePickerCallbacks(
                this,
                2
            )
        )
        viewModel.cachedBitmaps.observe(this, ThumbnailCallbacks(this, 3))
    }

    public override fun onDestroy() {
        super.onDestroy()
        try {
            // Dispatcher task 22 runs on a new background thread, while Glide's memory cache is
            // cleared on the calling thread.
            Thread(TaskDispatcher(22, this)).start()
            Glide.get(this).clearMemory()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // These calls only ask the runtime to finalize and collect; none of them guarantees memory
        // is freed.
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }
}

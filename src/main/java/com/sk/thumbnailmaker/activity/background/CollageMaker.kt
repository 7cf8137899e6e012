/*
 * Lets the user pick a collage layout from a paged list, draws the chosen layout's SVG shapes as
 * clipped image regions scaled to a view, and exports the finished collage. onCreate reads the
 * "ratio" extra, sets that view's constraint dimension ratio and builds the pager, adapter and
 * page indicator; only that branch shows the Next button. drawCollagePage loads
 * customSvg/W_H/N.svg and converts each path into view coordinates. Pressing Next after a page has
 * been drawn runs saveCroppedCollage, which captures the view, trims transparent edges, writes a
 * PNG into app storage and posts a runnable carrying the file to the UI thread.
 */
package com.sk.thumbnailmaker.activity.background

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.collage.CollageMakerRef
import app.collage.ItemAdapter
import app.collage.ProgressDialogHelper
import app.dispatch.TaskDispatcher
import app.imagepicker.ClippedImageView
import app.imagepicker.ResultDispatcher
import app.tasks.DispatchRunnable
import app.tasks.PageChangeDispatcher
import app.tasks.PageListenerWrapper
import app.tasks.ScrollDispatcher
import callbacks.ItemClickDispatcher
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.BaseActivity
import com.sk.thumbnailmaker.collage.pagerlayout.LinePageIndicator
import com.sk.thumbnailmaker.collage.pagerlayout.PagerLayoutManager
import com.sk.thumbnailmaker.collage.pagerlayout.PagerSnapHelper
import com.sk.thumbnailmaker.view.PathClipView
import geometry.AspectRatio
import geometry.CropRect
import graphics.PaintedPath
import h.a_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import svg.FragmentRef
import thumbnail.image.AdConfigHolder

class CollageMaker : BaseActivity(), View.OnClickListener {
    lateinit var pathClipView: PathClipView
    lateinit var containerLayout: ConstraintLayout
    lateinit var backButton: ImageView
    lateinit var loadingDialog: ProgressDialogHelper
    lateinit var recyclerView: RecyclerView
    lateinit var pagerLayoutManager: PagerLayoutManager
    lateinit var pagerSnapHelper: PagerSnapHelper
    lateinit var pageIndicator: LinePageIndicator
    lateinit var collageAdapter: ItemAdapter
    /**
     * Held as "width:height". Both halves must parse as Int or toInt throws. When the intent has
     * no extra, this default is kept.
     */
    var ratio = "1280:720"
    lateinit var nextButton: TextView
    /**
     * Registered as a property initializer, so it runs during construction, before the activity
     * starts, which registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        a_2(1),
        ResultDispatcher(8, this)
    )
    /**
     * Clears previous shapes and rebuilds them from an asset named with the unreduced ratio and a
     * one-based index. For example, ratio "1280:720" and position 0 open
     * "customSvg/1280_720/1.svg". The SVG is reparsed on every call. On IOException it returns
     * with the view emptied.
     */
    fun drawCollagePage(position: Int) {
        pathClipView.removeAllViews()
        // onClick checks this flag before saving.
        collageReady = true
        var caPaintedPath: ArrayList<*>
        var bounds: RectF
        val inCaSvgParser = FragmentRef(7, false)

        val assetManager = assets
        val split = ratio.split(":").toTypedArray()
        val w = split[0].toInt()
        val h = split[1].toInt()
        var name = "customSvg/"
        name += w.toString() + "_" + h + "/" + (position + 1) + ".svg"
        pathClipView.setOnPathClipViewListener(CollageMakerRef(this))
        try {
            inCaSvgParser.inputStream = assetManager.open(name)
            val caSvg = inCaSvgParser.parse()
            // The SVG's own coordinate space; every path is scaled from this box to the view's
            // pixel size.
            bounds = caSvg.bounds as RectF
            caPaintedPath = caSvg.paths as ArrayList<*>
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }


        for (item in caPaintedPath) {
            val pPath = item as PaintedPath
            val rectF = RectF()
            val path: Path = pPath.path
            path.computeBounds(rectF, true)

            //Calculate scale x and scale y from bounds to view dimension
            val sx = pathClipView.width.toDouble() / bounds.width().toDouble()
            // The x and y scales are separate, so shapes stretch if the aspect ratios differ. The
            // view must already be laid out, because a width or height of 0 makes every CropRect
            // zero-sized. Example: a 640x360 view and 1280x720 bounds give sx = sy = 0.5.
            val sy = pathClipView.height.toDouble() / bounds.height().toDouble()

            //Calculate bound initial x, y, width, height
            val x = rectF.left
            val y = rectF.top
            val w1 = rectF.width()
            val h1 = rectF.height()

            //Calculate bound for fitmodel according to view dimension
            val left = x * sx
            val top = y * sy
            val width = w1 * sx
            val height = h1 * sy
            // Example with scale 0.5: path bounds left 640, top 0, width 640, height 720 give a
            // CropRect of (320, 0, 320, 360) in view pixels.
            val model = CropRect(left, top, width, height)

            //Calculate actual path
            val matrix = Matrix()
            // Moves the path to a local origin at the scaled size, so its coordinates are relative
            // to the CropRect's top-left. FILL scales x and y independently to fill that size.
            matrix.setRectToRect(
                rectF,
                RectF(0f, 0f, width.roundToInt().toFloat(), height.roundToInt().toFloat()),
                Matrix.ScaleToFit.FILL
            )
            // Mutates the parsed Path in place. No scaling accumulates across calls, because each
            // call parses a fresh copy.
            path.transform(matrix)

            //Add the clipped path with its paint to the view
            val paint = pPath.paint
            pathClipView.addPath(path, model, paint)
        }
    }

    var collageReady = false

    @Throws(IOException::class)
    fun saveCroppedCollage() {
        var bitmap: Bitmap? = null
        try {
            // Hides placeholders on ClippedImageView children so they are not part of the captured
            // image.
            for (i in 0 until pathClipView.childCount) {
                val view1 = pathClipView.getChildAt(i)
                if (view1 is ClippedImageView) {
                    view1.setPlaceholderVisible(false)
                }
            }
            // Capture the layout's content as a bitmap
            bitmap = pathClipView.captureBitmap()
        } catch (e: Exception) {
        }

        // Crop the content
        var croppedBitmap: Bitmap? = null

        // If the capture threw, bitmap stays null and nothing is written or posted.
        if (bitmap != null) {
            var left = 0
            var top = 0
            var right = bitmap.width
            var bottom = bitmap.height

            // Find the content bounds for cropping
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            // Find left bound
            for (x in 0 until bitmap.width) {
                var found = false
                for (y in 0 until bitmap.height) {
                    if (pixels[x + y * bitmap.width] != Color.TRANSPARENT) {
                        found = true
                        break
                    }
                }
                if (found) {
                    left = x
                    break
                }
            }

            // Find top bound
            for (y in 0 until bitmap.height) {
                var found = false
                for (x in left until bitmap.width) {
                    if (pixels[x + y * bitmap.width] != Color.TRANSPARENT) {
                        found = true
                        break
                    }
                }
                if (found) {
                    top = y
                    break
                }
            }

            // Find right bound
            for (x in bitmap.width - 1 downTo left) {
                var found = false
                for (y in bitmap.height - 1 downTo top) {
                    if (pixels[x + y * bitmap.width] != Color.TRANSPARENT) {
                        found = true
                        break
                    }
                }
                if (found) {
                    right = x + 1
                    break
                }
            }

            // Find bottom bound
            for (y in bitmap.height - 1 downTo top) {
                var found = false
                for (x in bitmap.width - 1 downTo left) {
                    if (pixels[x + y * bitmap.width] != Color.TRANSPARENT) {
                        found = true
                        break
                    }
                }
                if (found) {
                    bottom = y + 1
                    break
                }
            }

            // Crop the bitmap
            croppedBitmap = Bitmap.createBitmap(
                bitmap, left, top, right - left,
                bottom - top
            )
        }
        // Save the cropped bitmap to the device's file storage
        if (croppedBitmap != null) {
            // A fixed name in internal storage, so each save overwrites the previous file.
            val file = File(filesDir, "localFileName.png")
            val fos = FileOutputStream(file)
            try {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close()
            }

            // Posted with runOnUiThread together with the saved file.
            runOnUiThread(DispatchRunnable(this, 12, file))
        }
    }

    /**
     * The save runs synchronously on the calling thread. Any exception from it dismisses the
     * progress dialog and shows the memory error toast.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_back) {
            super.onBackPressed()
        } else if (id == R.id.nextBtn) {
            if (collageReady) {
                loadingDialog.showProgressDialog(this, resources.getString(R.string.loading))
                try {
                    saveCroppedCollage()
                } catch (e: Exception) {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(this, R.string.memoryerror, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        val defaultValue = 0
        /**
         * Euclid's algorithm. Example: gcd(1280, 720) → gcd(720, 560) → gcd(560, 160) → gcd(160,
         * 80) → gcd(80, 0) = 80. gcd(0, 0) returns 0.
         */
        fun gcd(a: Int, b: Int): Int {
            if (b == 0) return a
            return gcd(b, a % b)
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.collage_activity)
        loadingDialog = ProgressDialogHelper()
        backButton = findViewById(R.id.btn_back)
        nextButton = findViewById(R.id.nextBtn)

        containerLayout = findViewById(R.id.containerParent)
        recyclerView = findViewById(R.id.recycler)
        pathClipView = findViewById(R.id.container)
        pageIndicator = findViewById(R.id.indicator)
        val intent = intent
        if (intent.hasExtra("ratio")) {
            // The !! throws if the extra key is present but its value is null.
            ratio = getIntent().getStringExtra("ratio")!!
            val wh = ratio.split(":").toTypedArray()
            val x = wh[0].toInt()
            val y = wh[1].toInt()
            val a = gcd(x, y)

            // Reduced pair followed by the raw pair. For "1280:720" with gcd 80, this gives
            // "16:9:1280:720".
            AdConfigHolder.ratioLabel = (x / a).toString() + ":" + y / a + ":" + x + ":" + y

            val aspectRatio = AspectRatio(x, y)
            val clipView : View= pathClipView
            val parentLayout = containerLayout
            val cs = ConstraintSet()
            cs.clone(parentLayout)
            // Constrains the clip view to AspectRatio's reduced width and height, so its measured
            // size matches the layout SVGs' proportions.
            cs.getConstraint(clipView.id)
                .layout.dimensionRatio = aspectRatio.reducedWidth().toString() + ":" + aspectRatio.reducedHeight()
            cs.applyTo(parentLayout)
            parentLayout.setConstraintSet(null)
            // Requests a new layout pass so the clip view is remeasured with the new ratio before
            // any page is drawn into it.
            parentLayout.requestLayout()
            containerLayout.postDelayed(
                TaskDispatcher(24, this),
                10
            )
            // The adapter receives the reduced ratio joined by an underscore.
            collageAdapter = ItemAdapter(
                aspectRatio.reducedWidth().toString() + "_" + aspectRatio.reducedHeight(),
                CollageMakerRef(this)
            )
            pagerLayoutManager = PagerLayoutManager()
            pagerSnapHelper = PagerSnapHelper()
            recyclerView.layoutManager = pagerLayoutManager
            // The snap helper makes scrolling settle on whole pages.
            pagerSnapHelper.attachToRecyclerView(recyclerView)
            // Bind the page indicator to the pager's layout and scroll events
            val indicator = pageIndicator
            val pager = recyclerView
            // Posted to the pager's message queue rather than run immediately.
            pager.post(DispatchRunnable(indicator, 0, pager))
            val manager = pager.layoutManager as? PagerLayoutManager
            if (manager != null) {
                // The cast succeeds because the manager was just set to a PagerLayoutManager.
                manager.pageListeners.add(PageListenerWrapper(PageChangeDispatcher(0, indicator)))
            }
            pager.addOnScrollListener(ScrollDispatcher(0, indicator))
            collageAdapter.setOnItemClickListener(ItemClickDispatcher(1, this))
            recyclerView.adapter = collageAdapter
            nextButton.visibility = View.VISIBLE
        }

        // Both buttons route to onClick, which dispatches on the view id.
        backButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
    }
}

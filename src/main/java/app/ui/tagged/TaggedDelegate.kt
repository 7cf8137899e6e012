/*
 * Routes many unrelated callbacks through one delegate whose behaviour is chosen when it is built.
 * Each constructor stores a numeric kind and a target object, and every interface method casts
 * that target to the one type it needs before acting on it. A delegate therefore only works for
 * the methods that match the object it was built with; any other call fails on the cast. Only
 * onChanged reads kind, to pick a branch. The other paths forward to the target: color picking,
 * content-provider font queries, menu dispatch, metrics setup, paging and snackbar or toast
 * feedback.
 */
package app.ui.tagged

import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.impl.WorkDatabase

import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity
import com.sk.thumbnailmaker.activity.background.CollageMaker
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo
import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity
import com.sk.thumbnailmaker.view.PathClipView

import d5.n_2

import ib.a_2

import java.io.EOFException
import java.lang.reflect.Type
import java.net.ProtocolException
import java.net.URI
import java.net.URISyntaxException
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Supplier

import kotlin.math.ceil

import accessibility.NodeInfo
import accessibility.ProviderBridge
import accessibility.ProviderBridgeApi26
import actionbar.ActionBarItemListener
import callback.DelegateCallback
import clip.ChildSelectListener
import app.imagepicker.ClippedImageView
import clip.ValueHolder
import app.collage.CollageMakerRef
import app.collage.MainGridFragment
import app.dispatch.TaskDispatcher
import app.colorpicker.ColorGradient
import colorpicker.ColorSelectionListener
import app.colorpicker.GradientPickerDialog
import app.colorpicker.GradientViewHolder
import thumbnail.image.AdConfigHolder
import drawable.DrawableResourceRef
import emoji.EditTextEmojiSupport
import exporter.ComponentTag
import exporter.ServerKeys
import fonts.ProviderQuery
import fragment.FragmentMenuProvider
import http.ItemSequence
import http.ResponseAdapter
import http.SequenceCallback
import http.SequenceHolder
import item.SourceItem
import loading.LoadingController
import menu.MenuCallback
import menu.MenuModel
import metrics.LegacyMetrics
import metrics.NoopMetrics
import metrics.StandardMetrics
import modes.ModeNames
import network.LoadListener
import com.bumptech.glide.load.Options
import resource.ResourceRef
import source.SourceAdapter
import sticker.RetryClickListener
import support.GradientTypes
import toolbar.ItemClickListener
import transcode.ResourceConverter

/**
 * kind picks the branch in onChanged, and target is the one object every other method casts and
 * acts on; target stays var because two secondary constructors assign it after delegating to
 * this(…, null).
 */
class TaggedDelegate(val kind: Int, var target: Any?) : ChildSelectListener, MenuCallback, ItemClickListener,
    ProviderQuery, Observer<Any?>, ColorSelectionListener, PermissionRequestErrorListener, LoadListener, ResourceConverter,
    DelegateCallback, ResponseAdapter, Runnable {

    /**
     * Builds kind 17 and makes target a bridge that holds this delegate, using the API 26 variant
     * on Android O and later and the plain bridge below it.
     */
    constructor() : this(17, null) {
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ProviderBridgeApi26(this) else ProviderBridge(this)
    }

    /**
     * Builds kind 12 and keeps a metrics object in target, chosen by the mode's GradientTypes
     * ordinal. Ordinal 0 gives LegacyMetrics when the exporter kind's ordinal is 0 through 10 and
     * NoopMetrics otherwise. Ordinal 1 gives StandardMetrics unless the kind code is 4. Any other
     * ordinal throws IllegalStateException.
     */
    constructor(mode: Int, listener: Supplier<*>?, m: ComponentTag, baseUrl: String?) : this(12, null) {
        val exporterKind = m.type
        val modeCase = exporterKind.code
        val ordinal = GradientTypes.ordinalOf(mode)
        var metrics: Any? = NoopMetrics.INSTANCE
        target = when (ordinal) {
            0 -> {
                // reading the key loads the legacy metrics class first
                val legacyKey = LegacyMetrics.KEY
                when (exporterKind.ordinal) {
                    in 0..10 -> metrics = LegacyMetrics(listener, exporterKind)
                    else -> {}
                }
                metrics
            }
            1 -> {
                if (modeCase != 4) {
                    var attributes: a_2 = a_2.x
                    try {
                        // A baseUrl that cannot be parsed throws URISyntaxException, which skips
                        // the host and port attributes; StandardMetrics is still built with the
                        // default attributes.
                        val uri = URI(baseUrl)
                        val attributesBuilder = n_2(3)
                        val host = uri.host

                        if (host != null) {
                            attributesBuilder.g(ServerKeys.HOST, host)
                        }

                        // URI.port is -1 when the URI names no port, so the scheme supplies it: an
                        // https URI gives 443 and an http URI gives 80. With any other scheme the
                        // port stays -1 and no port attribute is written.
                        var port = uri.port
                        if (port == -1) {
                            val scheme = uri.scheme
                            if ("https" == scheme) port = 443 else if ("http" == scheme) port = 80
                        }

                        if (port != -1) {
                            attributesBuilder.g(ServerKeys.PORT, port.toLong())
                        }

                        attributes = attributesBuilder.d()
                    } catch (_: URISyntaxException) {
                        // keep the default attributes
                    }

                    metrics = StandardMetrics(listener, modeCase, m, attributes)
                }
                metrics
            }
            else -> throw IllegalStateException("Unhandled case: ${ModeNames.modeToString(mode)}")
        }
    }

    /**
     * Each of these constructors fixes a kind and stores the given object, or a wrapper around it,
     * as target for the methods that cast it later.
     */
    constructor(text: EditText) : this(0, EditTextEmojiSupport(text))

    constructor(workDatabase: WorkDatabase) : this(8, workDatabase)

    constructor(holder: ValueHolder) : this(14, holder.value)

    constructor(source: SourceAdapter) : this(16, source) {
        ArrayList<Any?>()
    }

    /**
     * Wraps the sequence in a SequenceHolder, enqueues a callback bound to that holder and returns
     * the holder at once, so results reach it asynchronously. A null sequence throws at the !!.
     */
    override fun adapt(sequence: ItemSequence?): Any {
        val iIterator = SequenceHolder(sequence)
        sequence!!.enqueue(SequenceCallback(iIterator, 0))
        return iIterator
    }

    /**
     * The acquired client may be null when no provider serves the uri; query returns null in that
     * case, and the client is freed only when close is called.
     */
    constructor(context: Context, uri: Uri) : this(6, context.contentResolver.acquireUnstableContentProviderClient(uri)) {
    }

    /**
     * Only valid when target was built as a java.lang.reflect.Type through the primary
     * constructor.
     */
    override fun responseType(): java.lang.reflect.Type? {
        return target as Type?
    }

    /**
     * Marks loading finished before the refresh, so the controller redraws in its finished state.
     */
    override fun onLoadFinished() {
        val holder = target as LoadingController
        holder.finished = true
        holder.refresh()
    }

    /**
     * Same finish-and-refresh as onLoadFinished, followed by a short toast.
     */
    override fun onNetworkError() {
        val holder = target as LoadingController
        holder.finished = true
        holder.refresh()
        Toast.makeText(holder.context, "Network Error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Applies a picked color to the gradient dialog. It drops the alpha, stores the color as hex
     * and RGB, repaints the selected swatch and syncs preset selection. It then rewrites the hex
     * and RGB fields, with hexInputEnabled held false until the last step.
     */
    override fun applyColor(tabIndex: Int, color: Int) {
        val dialog = target as GradientPickerDialog
        val tab = dialog.selectedSwatch
        if (tab != null) {
            tab.blackAndWhitePosition = tabIndex
        }
    
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Rebuilding the color from its channels forces full alpha; for example 0x80FF0000 becomes
        // 0xFFFF0000.
        val opaqueColor = Color.rgb(r, g, b)
    
        var hex = Integer.toHexString(opaqueColor)
        dialog.defaultColorHex = AdConfigHolder.toColorHex(hex)
    
        dialog.currentRed = Color.red(opaqueColor)
        dialog.currentGreen = Color.green(opaqueColor)
        dialog.currentBlue = Color.blue(opaqueColor)
    
        if (tab != null) {
            tab.color = opaqueColor
            val imgSelected = tab.colorImageView
            val r1 = dialog.cornerRadius.toFloat()
            // RoundRectShape takes eight radii, two for each corner, so all four corners get the
            // same dialog cornerRadius.
            val radii = floatArrayOf(r1, r1, r1, r1, r1, r1, r1, r1)
            dialog.swatchShape = ShapeDrawable(RoundRectShape(radii, null, null))
            dialog.swatchShape!!.paint.color = opaqueColor
            imgSelected.background = dialog.swatchShape
        }
    
        dialog.currentColors = dialog.getColors()
        val selectedGradient = dialog.selectedGradient
        val adapter = dialog.gradientAdapter
    
        // When a preset was selected and its colors no longer equal the current colors, the
        // preset's row is visually deselected and the selection is cleared. Otherwise the current
        // colors are looked up among the presets below.
        if (dialog.selectedIndex != -1 && selectedGradient != null &&
            !Arrays.equals(selectedGradient.getColors(), dialog.currentColors) &&
            adapter != null
        ) {
    
            // The holder is null when the row is not currently laid out; the adapter's
            // selectedPosition is reset even then.
            val viewToDeselect = adapter.recyclerView.findViewHolderForAdapterPosition(dialog.selectedIndex) as GradientViewHolder?
            adapter.selectedPosition = -1
            if (viewToDeselect != null) {
                viewToDeselect.selectedIcon.visibility = View.GONE
                viewToDeselect.selectCard.setBackgroundResource(
                    R.drawable.tb_color_picker_select_border_transperant
                )
            }
            dialog.selectedGradient = null
            dialog.selectedIndex = -1
    
        } else {
    
            // Re-selects a preset whose colors exactly match the current ones; a negative index
            // means no match and leaves the selection unchanged.
            val indexNew = dialog.gradientAdapter!!.findColorIndex(dialog.currentColors)
            if (indexNew >= 0) {
                val gradientList = dialog.gradientPresets
                if (gradientList != null && gradientList.size > 0) {
                    dialog.selectedGradient = gradientList[indexNew] as ColorGradient?
                    dialog.selectedIndex = indexNew
                    dialog.gradientAdapter!!.e()
                }
            }
        }
    
        dialog.hexInputEnabled = false
        dialog.refreshPreview()
    
        // Strips '#' from the stored hex and trims it, or uses an empty string when none is
        // stored, before formatting it into the hex field.
        hex = ""
        if (dialog.defaultColorHex != null) {
            hex = dialog.defaultColorHex!!.replace("#", "").trim()
        }
    
        val r2 = dialog.etHexCode
        if (r2 != null) r2.setText(AdConfigHolder.formatHex(hex))
    
        val etRed = dialog.etColorRed
        val etGreen = dialog.etColorGreen
        val etBlue = dialog.etColorBlue
        // The RGB fields are written only when all three exist, so they never show a partial
        // update.
        if (etRed != null && etGreen != null && etBlue != null) {
            etRed.setText(dialog.currentRed.toString())
            etGreen.setText(dialog.currentGreen.toString())
            etBlue.setText(dialog.currentBlue.toString())
        }
    
        val pending = dialog.pendingEditText
        if (pending != null) {
            // Moves the cursor to the end of the pending field after its text has been replaced.
            pending.setSelection(pending.text.length)
        }
    
        dialog.hexInputEnabled = true
    }

    fun getFallbackTypeface(weight: Int): NodeInfo? {
        return null
    }

    fun getFallbackTypeface2(weight: Int): NodeInfo? {
        return null
    }

    /**
     * Reports a Dexter permission-request error with a short toast on the MyDesignActivity
     * application context.
     */
    override fun onError(error: DexterError) {
        val helper = target as MyDesignActivity
        Toast.makeText(helper.applicationContext, "Error occurred! ", Toast.LENGTH_SHORT).show()
    }

    /**
     * Kind 7 attaches a DialogFragment's view to its dialog, and kind 19 starts the received
     * Intent from MyThumbnailActivityTwo. Every other kind shows an indefinite snackbar on the
     * StickerActivity whose Retry action gets a listener wrapping this delegate.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> {
                val viewLifecycleOwner = value as LifecycleOwner?
                val fragment = target as DialogFragment
                // Acts only once a view lifecycle owner exists and the fragment shows as a dialog.
                if (viewLifecycleOwner != null &&
                    fragment.showsDialog
                ) {
                    val view: View = fragment.requireView()
                    // A view that already has a parent cannot also become the dialog's content, so
                    // this throws instead.
                    if (view.parent != null) {
                        throw IllegalStateException("DialogFragment can not be attached to a container view")
                    }
                    val dialog = fragment.dialog
                    if (dialog != null) {
                        if (androidx.fragment.app.d_2.G(3)) {
                            val s = "DialogFragment $this setting the content view on $dialog"
                        }
                        dialog.setContentView(view)
                    }
                }
            }

            19 -> {
                val intent = value as Intent
                (target as MyThumbnailActivityTwo).startActivity(intent)
            }
            else -> {
                val error = value as String?
                val snackBar = Snackbar.make((target as StickerActivity).contextView!!,
                    "Network error please try again...",
                    Snackbar.LENGTH_INDEFINITE
                )
                snackBar.setAction("Retry", RetryClickListener(this))
                snackBar.show()
            }
        }
    }

    /**
     * Selects the tapped clipped image in the PathClipView and opens BackgrounImageActivity with
     * the image's size as a ratio. It returns early when the view has no ViewGroup parent, is not
     * a child of it, or has no CollageMakerRef listener.
     */
    fun selectChild(view: ClippedImageView) {
        val collageLayout = target as PathClipView
        val parent = view.parent
        if (parent !is ViewGroup) {
            return
        }

        val index = parent.indexOfChild(view)
        if (index == -1) {
            return
        }

        collageLayout.setSelectedChild(index)

        val listener = collageLayout.getOnPathClipViewListener() as CollageMakerRef?
        if (listener == null) {
            return
        }

        val activity = listener.maker
        val defaultValue = CollageMaker.defaultValue

        // Each dimension is rounded up before joining; bounds of 320.4 by 180.0 give "321:180".
        val ratio = ceil(view.bounds!!.width()).toInt().toString() + ":" + ceil(view.bounds!!.height()).toInt()

        val imageIntent = Intent(activity, BackgrounImageActivity::class.java).apply {
            putExtra("isStart", true)
            putExtra("ratio", ratio)
        }

        activity.resultLauncher.launch(imageIntent)
    }

    /**
     * Runs a query with the fixed selection "query = ?" bound to the given arguments. It returns
     * null when no client was acquired or when the provider throws RemoteException. A returned
     * cursor belongs to the caller, who must close it.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: Array<out String>?): Cursor? {
        var client = target as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            var cursor: Cursor?
            cursor = client!!.query(
                uri,
                projection,
                "query = ?",
                selection,
                null,
                null
            )
            return cursor
        } catch (tr: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", tr)
            return null
        }
    }

    /**
     * Releases the client acquired in the Context/Uri constructor; a null client is skipped.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    /**
     * These three methods forward to the SourceAdapter held as target.
     */
    fun count(): Long {
        return (target as SourceAdapter).count()
    }

    fun getItem(attrs: Long): SourceItem? {
        // toInt keeps only the low 32 bits, so 4294967297L asks for item 1.
        return (target as SourceAdapter).getItem(attrs.toInt())
    }

    /**
     * Returns null for a null request; otherwise wraps it with the Resources held as target.
     */
    override fun convert(request: ResourceRef?, count: Options?): ResourceRef? {
        val resources = target as Resources?
        if (request == null) return null
        return DrawableResourceRef(resources, request)
    }

    @Throws(EOFException::class, ProtocolException::class)
    fun removeAt(pos: Int) {
        (target as SourceAdapter).removeAt(pos)
    }

    /**
     * Offers the item first to each registered fragment menu provider and returns true as soon as
     * one reports the selection handled. Otherwise it returns the action bar window callback's
     * result for the item, or false when no listener is set.
     */
    override fun onItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        if ((target as ActionMenuView).U != null) {
            val thiz =
                ((target as ActionMenuView).U as TaggedDelegate).target as Toolbar

            // menu providers get the item first, then the toolbar's own listener
            val providers = thiz.d0.menuProviders as CopyOnWriteArrayList<*>
            for (provider in providers) {
                if ((provider as FragmentMenuProvider).manager.dispatchMenuSelection()) {
                    return true
                }
            }

            val bVar = thiz.f0
            return if (bVar != null) (bVar as ActionBarItemListener).actionBar.windowCallback.onMenuItemSelected(0, item) else false
        }

        return false
    }

    /**
     * Forwards the mode change to the stored callback, if any.
     */
    override fun onModeChange(menu: MenuModel?) {
        val obj: MenuCallback? = (target as ActionMenuView).P
        if (obj != null) {
            obj.onModeChange(menu)
        }
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Bundle?): Boolean {
        return false
    }

    /**
     * Kind 9 is the background grid's load-more listener: a progress row goes at the end, and
     * TaskDispatcher(23) replaces it with up to 16 more backgrounds 1.5 s later. Once every
     * background is shown nothing more is loaded.
     */
    override fun run() {
        val fragment = target as MainGridFragment
        @Suppress("UNCHECKED_CAST")
        val loaded = fragment.pager.loaded as ArrayList<Any?>
        // Stops once the loaded list is as long as the source list, which also keeps a second
        // placeholder from being added.
        if (loaded.size >= (fragment.pager.source as ArrayList<*>).size) {
            return
        }
        // The null entry is the progress row; with 10 items loaded it lands at index 10, the
        // position passed to notifyItemInserted.
        loaded.add(null)
        fragment.adapter.notifyItemInserted(loaded.size - 1)
        // The delayed task is posted to the main looper, so it runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(23, fragment), 1500)
    }

}

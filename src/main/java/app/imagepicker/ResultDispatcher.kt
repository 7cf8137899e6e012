/*
 * Adapts one object to many callback interfaces: each constructor stores a type code and a
 * delegate, and each callback casts delegate to the type it expects and forwards the call there.
 * The type code picks the branch in onAction, onChanged and toString, while the other methods act
 * only on what delegate holds, so an instance must receive only the callbacks that match its
 * delegate, or the cast throws ClassCastException. Its jobs include list-screen updates, activity
 * results, content-provider queries, nested-scroll flings, a pooled deque and varint writes to an
 * okio sink.
 */
package app.imagepicker

import android.app.Activity
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.r0_2
import app.adapter.DesignAdapter
import app.adapter.OnlineListAdapter
import app.collage.MainGridFragment
import app.network.NetworkResultListener
import app.thumbnail.editor.ThumbnailEditor
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.background.CollageMaker
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity
import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity
import gg.o0_2
import o.e0_2
import o.m_2
import zg.d_2
import zg.q0_2
import zg.y_2
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Optional
import java.util.concurrent.ExecutorService

class ResultDispatcher : ClipActionListener, o.x_2, p.v0_2, o.k, p0.a_2, ActivityResultCallback<Any?>, Observer<Any?>,
    s0.j_2, z4.d_2, NetworkResultListener, zg.f_2, zg.g_2,
    zg.l_2 {
    /**
     * Mutable: j() fills it lazily, and the constructor taking a Boolean leaves it null.
     */
    var delegate: Any? = null
    /**
     * Fixed per instance and read by onAction, onChanged and toString.
     */
    val type:Int

    constructor(type:Int,del:Any?){
        this.type = type
        delegate =del
    }

    constructor(type:Int,bool:Boolean){
        this.type = type
    }

    /**
     * Type 17 starts with a null delegate; any other type gets an empty ArrayDeque, which is the
     * pool that recycle() fills.
     */
    constructor(type:Int){
        this.type = type
        if(type==17){
            delegate = null
        }
        else{
            delegate = ArrayDeque<Any>(0)
        }
    }
    /**
     * Type 4: delegate is an unstable client for the provider behind uri, or null when no provider
     * resolves; g() and close() both accept that null.
     */
    constructor(ctx: Context,uri: Uri) :  super() {
        type =4
        delegate = ctx.contentResolver
            .acquireUnstableContentProviderClient(uri)
    }

    /**
     * Type 20: from API 25 the three values go to w0.e_2, and below it to r0_2 with 22 as the last
     * argument.
     */
    constructor(res0: Uri, res1: ClipDescription, res2: Uri) {
        type = 20
        if(Build.VERSION.SDK_INT>=25)
            delegate = w0.e_2(
            res0,
            res1,
            res2
        )
        else{
           delegate = r0_2(res0, res1, res2,22)
        }
    }

    /**
     * Type 15 wraps the okio sink shared by the varint, tag and message writers.
     */
    constructor(sink: okio.BufferedSink) {
        type = 15
        delegate = sink
    }

    /**
     * Shows the loaded design list on the activity held in delegate. The count drives the text: 0
     * shows the empty view and the no-designs message, 1 to 4 shows the options instruction, and 5
     * or more leaves the text as it was. A NullPointerException from an unset view is printed, and
     * the remaining steps are skipped.
     */
    private fun onResult1(result: Any?) {
        val dialog = delegate as MyDesignActivity
        try {
            dialog.loadingView.visibility = View.GONE
            val designs = result as List<*>
            if (designs.size != 0) {
                dialog.emptyView.visibility = View.GONE
                val adapter = DesignAdapter()
                adapter.activity = dialog
                adapter.designPath = dialog.designPath
                adapter.items = designs
                dialog.designAdapter = adapter
                dialog.recyclerView.adapter = dialog.designAdapter
                // The item callback gets this dispatcher and the same list, so clicks resolve
                // against what is on screen.
                dialog.designAdapter.clickListener = ItemCallback(10, this, designs, false)
            }
            if (designs.size == 0) {
                dialog.emptyView.visibility = View.VISIBLE
                dialog.instructionText.text = dialog.resources.getString(R.string.msg_NoDesigns)
            } else if (designs.size <= 4) {
                dialog.instructionText.text = dialog.resources.getString(R.string.ins_DesignOptionsInstruction)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the saved path and the editor's selection tag to the StickerActivity that
     * stickerHost.i() returns.
     */
    private fun onAction2(resCode:Int?,intentData: Any?,os:Any?){
        val pathToSaved = intentData as String

        val mainActivity1 = os as Activity

        val stickerHost = delegate as ThumbnailEditor

         (stickerHost.i() as StickerActivity).returnSelection(pathToSaved,stickerHost.selectionTag)
    }

    /**
     * Starts the given Intent from MyThumbnailActivity.
     */
    private fun onResult3(result:Any?){
        val profile = result as Intent
        val collage =  (delegate as MyThumbnailActivity)
        collage.startActivity(profile);
    }

    private fun onAction4(resCode:Int?,intentData: Any?,os:Any?){
        val pathToSaved = intentData as String

        val mainActivity1 = os as Activity

        val stickerHost = delegate as MainGridFragment

        // Passes the saved path string to the fragment's result launcher.
        stickerHost.resultLauncher.launch(pathToSaved)
    }

    fun onAction(resCode:Int?,intentData: Any?,os:Any?) {
        // Type 7 goes to the MainGridFragment path and every other type to the sticker path, so
        // the delegate must match.
        when(type){
            7->onAction4(resCode,intentData,os)
            else->onAction2(resCode,intentData,os)
        }
    }

    fun refreshItems(){
        (delegate as p1.o_2).y.N()
    }

    override fun onChanged(result: Any?) {
        // Type 10 expects a List for the design screen; any other type expects an Intent.
        when(type){
            10->onResult1(result)
            else->onResult3(result)
        }
    }

    /**
     * Returns false for the menu that l.w holds and when l.y is null; otherwise it returns l.y's
     * own answer.
     */
    override fun n(al: m_2): Boolean {
        val l = delegate as p.l_2
        if (al === l.w) return false
        val preference = (al as e0_2).A.a
        val callback = l.y
            ?: return false
        return callback.n(al)
    }

    /**
     * For e0_2 menus, b.z.k().c(false) runs before the call is forwarded to l.y, when l.y is set.
     */
    override fun c(b: m_2, bool: Boolean) {
        if (b is e0_2) {
            b.z.k().c(false)
        }
        val callback =  (delegate as p.l_2).y

        callback?.c(b, bool)

    }

    /**
     * A null delegate does nothing; an AutoCloseable client is closed, and the last branch calls
     * release().
     */
    override fun close() {
        val r = delegate as ContentProviderClient?
        if (r != null) {
            if (r is AutoCloseable) {
                r.close()
            } else if (r is ExecutorService) {
                com.google.firebase.analytics.a_2.d(r)
            } else {
                r.release()
            }
        }
    }

    /**
     * Marks the adapter's request finished, calls e(), then shows a short Network Error toast;
     * onComplete does the same without the toast.
     */
    override fun onNetworkError() {
        val contactAddressListAdapter =  (delegate as OnlineListAdapter)
        contactAddressListAdapter.requestFinished = true
        contactAddressListAdapter.e()
        Toast.makeText(
            contactAddressListAdapter.context, "Network Error",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun e(o: o0_2): Optional<*> {
        // A null result from the delegate becomes an empty Optional.
        return Optional.ofNullable((delegate as zg.l_2).e(o))
    }

    override fun f(): Type {

        return this.delegate as Type
    }

    /**
     * Queries with the fixed selection "query = ?" filled from selectionArgs, with no sort order;
     * returns null when no client was acquired or when the remote call throws RemoteException.
     */
    override fun g(
        uri: Uri, projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        val client :ContentProviderClient? = delegate as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(
                uri, projection, "query = ?", selectionArgs,
                null, null
            )
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun onComplete() {
        val contactAddressListAdapter =  (delegate as OnlineListAdapter)
        contactAddressListAdapter.requestFinished = true
        contactAddressListAdapter.e()
    }

    override fun r(position: Int, positionOffset: Float) {
    }

    override fun h(position: Int) {
    }

    override fun o(state: Int) {
    }

    companion object {
        @JvmStatic
        fun createCollectionInfo(i:Int,i2:Int,i3:Int): ResultDispatcher {
            return ResultDispatcher(16,AccessibilityNodeInfo.CollectionInfo.obtain(i,i2,
                false,i3))
        }
    }

    /**
     * Code 5 returns the shared z4.b_2.u. Any other code creates one z4.a_2 in delegate on first
     * use and returns that same instance on later calls; delegate must be null or a z4.a_2
     * beforehand.
     */
    override fun j(fragment: Int): z4.c_2 {
        if(fragment == 5){
            return z4.b_2.u
        }

        if (delegate as z4.a_2? == null) {
            delegate = z4.a_2()
        }
        return delegate as z4.a_2
    }

    /**
     * Resumes the delegate with response.b when response.a.K is true, else with what glide.e_2.m
     * builds from da.e_2(response).
     */
    override fun b(call: d_2, response: q0_2) {
        val cancellable = delegate as of.h_2
        val result = response.a
        if (result.K) {
            cancellable.resumeWith(response.b)
        } else {
            cancellable.resumeWith(com.bumptech.glide.e_2.m(da.e_2(response)))
        }
    }

    /**
     * A failed call resumes the delegate with the throwable passed through glide.e_2.m.
     */
    override fun p(call: d_2, t: Throwable) {
        val cancellable = delegate as of.h_2
        cancellable.resumeWith(com.bumptech.glide.e_2.m(t))
    }

    override fun q(): Float {
        // Returns the negated vertical scroll factor of the wrapped NestedScrollView.
        return -(delegate as NestedScrollView)


            .getVerticalScrollFactorCompat()
    }

    override fun t() {
    val scroller = (delegate as NestedScrollView).scroller
        scroller.abortAnimation()
    }

    override fun m(velocityY: Float): Boolean {
        // Zero velocity returns false and leaves any running scroll alone; otherwise t() stops the
        // current animation so the new fling starts from rest, and true is returned.
        if (velocityY == 0f) return false
        t()
        val nestedScrollView =  (delegate as NestedScrollView)
        nestedScrollView.fling(velocityY.toInt())
        return true
    }

    // Clears the parser's references before returning it to the pool
    @Synchronized
    fun recycle(animateTransformer: d4.c_2) {
        animateTransformer.b = null
        animateTransformer.c = null
        // The deque comes from the one-int constructor with a type other than 17; offer adds to
        // its tail.
        val recycledAnimators = delegate as ArrayDeque<Any>
        recycledAnimators.offer(animateTransformer)
    }




    /**
     * Menu providers prepare the menu only when toolbar.u.N is null or its h() is false; l0, if
     * set, is told afterwards.
     */
    override fun s(p0: m_2) {

        val toolbar = (delegate as Toolbar)

        val l = toolbar.u.N
        if (l == null || !l.h()) {
            for (provider in toolbar.d0.w) {
                provider.onPrepareMenu(p0)
            }
        }
        val l0 = toolbar.l0

        l0?.s(p0)
    }

    /**
     * Fills the selected clipped cell with the picked image. Only RESULT_OK with data goes on, and
     * the profile extra is parsed as a Uri. Nothing happens when selectedIndex falls outside 0
     * until childCount or when the child there is not a ClippedImageView.
     */
    override fun onActivityResult(it: Any?) {
        it as ActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = it.data
            if (intent != null) {
                val profile = Uri.parse(intent.getStringExtra("profile"))

                if (profile != null) {

                    val pathClipView = (delegate as CollageMaker).pathClipView
                    if (pathClipView.selectedIndex < 0 || pathClipView.selectedIndex >= pathClipView
                            .childCount
                    ) {
                        return;
                    }
                    val current: Any =
                        pathClipView.getChildAt(pathClipView.selectedIndex)


                    var c: ClippedImageView? = null
                    if (current is ClippedImageView) c =
                        current
                    if (c == null) {
                        return;
                    }

                    // The placeholder is hidden before loading, so a failed load leaves the cell
                    // blank rather than showing the placeholder.
                    c.setPlaceholderVisible(false)

                    var originalIcon:Drawable ?=null
                    try {
                        originalIcon = Drawable.createFromPath(profile!!.path)

                    } catch (e: Exception) {
                        // An unreadable file leaves the image empty
                    }

                    (c.maskView as MaskableImageView)
                        .setMaskingPath(c.customPath!!)
                    ((c.maskView as MaskableImageView) as AppCompatImageView)
                        .setImageDrawable(originalIcon)
                }
            }
        }
    }

    /**
     * Creates zg.i_2 for the call, registers it on the call through zg.h_2 with 1, and returns it.
     */
    override fun k(call: y_2): Any {
        val shortPath = zg.i_2(call)
        call.e(zg.h_2(shortPath, 1))
        return shortPath


    }

    /**
     * Never reports the item as handled.
     */
    override fun i(p0: m_2, p1: MenuItem): Boolean {
        return false
    }

    override fun toString(): String {
        return when(type){
            // Type 11 prints the ClassLoader held in delegate.
            11->"ServiceLoaderComponentLoader{classLoader=" + (delegate as ClassLoader) + "}"
            else->super.toString()
        }
    }

    // Writes the value as a base-128 varint
    fun writeVarint32(value: Int) {
        var value = value
        val sink = delegate  as okio.BufferedSink

        while (true) {
            // Seven bits per byte, lowest group first, with the high bit set on every byte except
            // the last. For 300, bits above 0x7f are set, so 0xAC (44 or 0x80) is written and
            // value becomes 2, which is then written alone. ushr makes negatives end after five
            // bytes.
            if ((value and 0x7f.inv()) == 0) {
                sink.writeByte(value)
                return
            }
            sink.writeByte((value and 0x7f) or 0x80)
            value = value ushr 7
        }
    }
    /**
     * Same encoding for 64 bits; a negative value takes ten bytes.
     */
    fun writeVarint64(value: Long) {
        var value = value
        val sink = delegate  as okio.BufferedSink
        while (true) {
            if ((value and 0x7fL.inv()) == 0L) {
                sink.writeByte(value.toInt())
                return
            }
            sink.writeByte(((value and 0x7fL).toInt()) or 0x80)
            value = value ushr 7
        }
    }

    fun writeTag(fieldNumber: Int, fieldEncoding: sa.d_2) {
        // The key is fieldNumber shifted left 3 with the encoding's u in the low bits, so field 1
        // with u 2 gives 10.
        writeVarint32((fieldNumber shl 3) or fieldEncoding.u)
    }

    fun writeMessage(value: okio.ByteString) {
        // Writes the ByteString's bytes to the sink unchanged.
        val sink = delegate  as okio.BufferedSink
        sink.write(value)
    }
}

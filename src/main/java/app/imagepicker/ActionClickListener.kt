/*
 * Handles clicks for two unrelated views, chosen by flag: the three constructor values are untyped
 * and are cast on each click to what that branch expects. With flag 0 they are a popup, an edit
 * action and a maskable image; the click dismisses the popup, resets or swaps the image and
 * notifies the owning ClippedImageView. With any other flag they are an adapter, a category holder
 * and a thumbnail; a visible pro badge opens the in-app dialog, otherwise a template download runs
 * for the thumbnail's post.
 */
package app.imagepicker

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.PopupWindow
import app.chooser.ImageChooseCallback
import app.inapp.InAppFragment
import app.template.TemplateDownloadTask
import app.thumbnail.ui.CategoryViewHolder
import app.thumbnail.ui.MultiTypeAdapter
import app.thumbnail.ui.ColorSwatch
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull

class ActionClickListener
    (
    val columnIndex: Any?, val projectUri: Any?, val target: Any?,
    val flag:Int,  ) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(flag){
            0-> onClick0(view)
            else -> onClick1(view)
        }
    }

    private fun onClick1(view:View?){
        val adapter = columnIndex as MultiTypeAdapter
        val catViewHolder = projectUri as CategoryViewHolder
        val path = target as ThumbnailThumbFull

        // The pro badge decides the branch: if it is showing, the template is not downloaded and
        // the purchase dialog is shown instead.
        if (catViewHolder.proBadge.visibility == View.VISIBLE) {
            val mainActivity1 =
                ((adapter.bestSelectedColor as ResultDispatcher).delegate as ColorSwatch).requireActivity() as MainActivity
            val inAppFragment = InAppFragment()
            val transaction = mainActivity1.supportFragmentManager.beginTransaction()
            transaction.add(inAppFragment, "INAPP_DIALOG")
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss()
        }

        else{
            // A null bestSelectedColor yields no task, so the click does nothing.
            val templateDownloaderTask =
                (adapter.bestSelectedColor as ResultDispatcher?)?.let {
                    val postId = path.post_id
                    val host = it.delegate as ColorSwatch
                    // The task gets the host activity, the swatch's category id, the clicked post
                    // id and 1.
                    TemplateDownloadTask(
                        host.requireActivity() as MainActivity,
                        host.categoryId,
                        postId,
                        1
                    )
                }
            templateDownloaderTask?.run()


        }

    }

    private fun onClick0(view:View?){
        val popupWindow = columnIndex as PopupWindow
        val action = projectUri as EditAction
        val clippedImageView = target as MaskableImageView
        // Dismissed first, so the popup closes whichever branch follows.
        popupWindow.dismiss()
        if (action == EditAction.RESET) {
            if (clippedImageView.drawable != null) {
                // Fits the drawable's intrinsic size into the view, centred with its aspect kept:
                // a 200x100 image in a 400x400 view scales by 2 to 400x200 and is offset 100 down.
                clippedImageView.drawMatrix.setRectToRect(
                    RectF(
                        0f,
                        0f,
                        clippedImageView.drawable.intrinsicWidth.toFloat(),
                        clippedImageView.drawable.intrinsicHeight.toFloat()
                    ),
                    RectF(
                        0f, 0f,
                        clippedImageView.width.toFloat(),
                        clippedImageView.height.toFloat()
                    ),
                    Matrix.ScaleToFit.CENTER
                )
                clippedImageView.imageMatrix = clippedImageView.drawMatrix
            }
            // The drawable is cleared after the matrix is reset, so the view ends empty but with a
            // fresh matrix.
            clippedImageView.setImageDrawable(null)
        }
        if (clippedImageView.clipActionListener != null) {
            val profileChangeListener = clippedImageView.clipActionListener1
            if (profileChangeListener != null) {
                // The listener holds the owning ClippedImageView as its delegate.
                val clippedImageView1 =
                    (profileChangeListener as ResultDispatcher).delegate as ClippedImageView
                if (action == EditAction.RESET) {
                    clippedImageView1.setPlaceholderVisible(true)
                } else if (action == EditAction.CHANGE_IMAGE) {
                    // For CHANGE_IMAGE this cell is passed to the callback's selectChild; without
                    // a listener nothing happens.
                    if (clippedImageView1.onImageChooseListener != null) {
                        clippedImageView1.onImageChooseListener =
                            clippedImageView1.onImageChooseListener
                        (clippedImageView1.onImageChooseListener as ImageChooseCallback)
                            .selectChild(clippedImageView1)
                    }
                }
            }
        }
    }
}

/*
 * A RelativeLayout that clips all of its drawing to customPath and holds the mask view, shape
 * bounds and image-choose listener for one clipped cell. setPlaceholderVisible shows or hides the
 * child tagged with PLACEHOLDER_TAG.
 */
package app.imagepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.shape.ShapeBounds
import com.sk.thumbnailmaker.view.PathClipView

class ClippedImageView(context: Context?) : RelativeLayout(context) {
    var customPath: Path? = null
    var bounds: ShapeBounds? = null
    internal var onImageChooseListener: ColorPicker? = null
    var maskView: MaskableImageView? = null
    fun setPlaceholderVisible(visible: Boolean) {
        // The placeholder must be an AppCompatImageView, or the cast
        // throws.
        val placeholder = findViewWithTag<View>(PathClipView.PLACEHOLDER_TAG) as AppCompatImageView
        placeholder.setVisibility(if (visible) VISIBLE else GONE)
    }

    override fun draw(canvas: Canvas) {
        // customPath must be set before the first draw, or the !! throws; every child's drawing is
        // then limited to that path.
        canvas.clipPath(customPath!!)
        super.draw(canvas)
    }

    fun setOnImageChooseListener(function: ColorPicker) {
        onImageChooseListener = function
    }
}

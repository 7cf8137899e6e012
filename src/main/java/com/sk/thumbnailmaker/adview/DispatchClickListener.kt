/*
 * Serves as one click listener that selects among five behaviors by kind and casts target to the
 * type that behavior needs. Kind 0 forwards to the banner's cancel handler, 1 finishes the privacy
 * policy activity, 2 hands the image view to its tagged delegate, 3 selects a gradient swatch, and
 * any other kind dismisses a dialog. A caller must pair each kind with a matching target, or the
 * cast throws ClassCastException.
 */
package com.sk.thumbnailmaker.adview

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import com.sk.thumbnailmaker.activity.PrivacyPolicyActivity
import app.ui.tagged.TaggedDelegate
import app.colorpicker.ColorViewHolder
import app.colorpicker.GradientPickerDialog
import app.imagepicker.ClippedImageView

class DispatchClickListener(
    val target: KeyEvent.Callback,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val self = target as CustomSmartBannerAdView
                CustomSmartBannerAdView.handleCancelClick(self,v)
            }
            1 -> {
                val self = target as PrivacyPolicyActivity
                self.finish()
            }
            2 -> {
                val h = target as ClippedImageView
                (h.onImageChooseListener as TaggedDelegate).selectChild(h)
            }
            3 -> {
                val self = target as GradientPickerDialog
                // Matches the clicked view's id against each swatch's itemId. For example, with
                // swatches 10, 11 and 12 and a click on view 11, swatch 11 is shown as selected,
                // the seek bar moves to its position and the hue follows its color, while swatches
                // 10 and 12 are hidden.
                if (self.gradientSeekBar != null && self.swatches != null) {
                    for (item in self.swatches) {
                        val swatch = item as ColorViewHolder
                        if (v.id == swatch.itemId) {
                            self.selectedSwatch = swatch
                            self.selectedSwatch!!.selectionImageView.visibility = View.VISIBLE
                            self.gradientSeekBar!!.setPosition(self.selectedSwatch!!.blackAndWhitePosition, false)
                            self.updateHueFromColor(self.selectedSwatch!!.actualColor)
                        } else {
                            swatch.selectionImageView.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 3, such as 4, is treated as a Dialog to dismiss.
                val self = target as Dialog
                self.dismiss()
            }
        }
    }
}

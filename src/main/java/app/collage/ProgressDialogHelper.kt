/*
 * Shows a full-screen progress dialog over a CollageMaker activity. It inflates the progress view,
 * sets the caption when one is given, tints the spinner with the accent colour, and keeps the
 * dialog in a field so callers can close it later. Each call builds a new dialog and overwrites
 * that field.
 */
package app.collage

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.background.CollageMaker
import androidx.core.content.res.ResourcesCompat

class ProgressDialogHelper {

    var dialog: ThemedDialog? = null

    fun showProgressDialog(activity: CollageMaker, caption: String?) {
        val view = LayoutInflater.from(activity).inflate(R.layout.progress_dialog_view, null)
        val tvTitle = view.findViewById<TextView>(R.id.cp_title)
        val pb = view.findViewById<ProgressBar>(R.id.cp_pbar)
        // A null caption keeps the layout's own title text.
        if (caption != null) tvTitle.text = caption
        val indeterminateDrawable = pb.indeterminateDrawable
        val accentColor = ResourcesCompat.getColor(activity.resources, R.color.colorAccent, null)
        // BlendModeColorFilter exists only from API 29; older releases use the PorterDuff overload
        // with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            indeterminateDrawable.colorFilter = BlendModeColorFilter(accentColor, BlendMode.SRC_ATOP)
        else
            indeterminateDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
        dialog = ThemedDialog(activity, R.style.ScreenDialog).apply {
            // Sets the root view of the dialog window to the transparent colour resource before
            // the content view is added.
            window?.decorView?.rootView?.setBackgroundResource(R.color.transparent)
        }
        dialog?.setContentView(view)
        dialog?.show()
    }

}

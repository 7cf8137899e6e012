package app.colorpicker2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import h2.z0;

/**
 * Its views are set by ColorPickerAdapter.j after construction and stay null until then.
 */
public final class ColorViewHolder extends z0 {
    public ImageView colorView;
    public CardView selectBorder;
    public ImageView selectIcon;

    public ColorViewHolder(View view) {
        super(view);
    }
}

package app.colorpicker2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its views are set by ColorPickerAdapter.onCreateViewHolder after construction and stay null until then.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView colorView;
    public CardView selectBorder;
    public ImageView selectIcon;

    public ColorViewHolder(View view) {
        super(view);
    }
}

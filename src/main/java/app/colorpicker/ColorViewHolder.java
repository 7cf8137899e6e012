/*
 * Holds the views and color values of one color item, with a toString that prints every field.
 */
package app.colorpicker;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ColorViewHolder {
    public int itemId;
    public RelativeLayout gradientColorLayout;
    public ImageView colorImageView;
    public ImageView selectionImageView;
    public int color;
    public int actualColor;
    public int blackAndWhitePosition;

    @Override
    public final String toString() {
        // Log lines begin with ClassViewHolder rather than the class name, and itemId appears
        // under the key id.
        return "ClassViewHolder{" +
                "id=" + itemId +
                ", gradientColorLayout=" + gradientColorLayout +
                ", colorImageView=" + colorImageView +
                ", selectionImageView=" + selectionImageView +
                ", color=" + color +
                ", actualColor=" + actualColor +
                ", blackAndWhitePosition=" + blackAndWhitePosition +
                '}';
    }
}

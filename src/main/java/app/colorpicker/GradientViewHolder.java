package app.colorpicker;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.list.ItemHolder;

import com.sk.thumbnailmaker.R;

/**
 * Holds the views of one coll_card_gradient swatch, looked up once by id. GradientAdapter sets
 * gradientDrawable on each bind and toggles the border and icon for the selection.
 */
public final class GradientViewHolder extends ItemHolder {
    public GradientDrawable gradientDrawable;

    public final ImageView gradientView;
    public final CardView selectCard;
    public final ImageView selectedIcon;
    public final ImageView proLabel;

    public GradientViewHolder(View view) {
        super(view);

        gradientView = view.findViewById(R.id.layGradientColor);
        selectCard = view.findViewById(R.id.laySelectGradient);
        selectedIcon = view.findViewById(R.id.imgSelectRight);
        proLabel = view.findViewById(R.id.proLabel);
    }
}

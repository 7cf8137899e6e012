/*
 * Handles a tap on a mode-0 swatch of ColorPickerAdapter. It parses the tapped row's hex string
 * and pushes that color into the host ColorPickerDialog. It then stores the row as selected and
 * rebinds all rows so that only this one shows the highlight.
 */
package app.colorpicker2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;

import java.util.ArrayList;

import thumbnail.image.AdConfigHolder;

public final class ColorSwatchClickListener implements View.OnClickListener {
    public final ColorPickerAdapter adapter;
    public final int position;
    public final ColorViewHolder holder;

    public ColorSwatchClickListener(ColorPickerAdapter colorPickerAdapter, int i, ColorViewHolder colorViewHolder) {
        this.adapter = colorPickerAdapter;
        this.position = i;
        this.holder = colorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerAdapter colorPickerAdapter = this.adapter;
        // This is the view's position now, which can differ from the bind-time position field if
        // rows moved after binding.
        int clickedPosition = colorPickerAdapter.recyclerView.getChildAdapterPosition(view);
        colorPickerAdapter.recyclerView.findViewHolderForAdapterPosition(colorPickerAdapter.selectedPosition);
        ColorViewHolder colorViewHolder = this.holder;
        ImageView imageView = colorViewHolder.selectIcon;
        imageView.setVisibility(View.GONE);
        CardView cardView = colorViewHolder.selectBorder;
        cardView.setBackgroundResource(R.drawable.tb_color_picker_select_border_transperant);
        // For example, "#FF0000" parses to 0xFFFF0000, and Integer.toHexString of that value gives
        // "ffff0000".
        int parseColor = Color.parseColor((String) ((ArrayList) colorPickerAdapter.colors).get(clickedPosition));
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) colorPickerAdapter.host;
        if (colorPickerDialog != null) {
            colorPickerDialog.initialHex = AdConfigHolder.formatHex(Integer.toHexString(parseColor));
            colorPickerDialog.selectedIndex = clickedPosition;
            colorPickerDialog.setColor(parseColor, true, true);
        }
        colorPickerAdapter.selectedPosition = this.position;
        cardView.setBackgroundResource(R.drawable.tb_color_picker_select_border);
        imageView.setVisibility(View.VISIBLE);
        // Rebinding every row clears the tick that the previously selected row still shows,
        // because onBindViewHolder draws the tick only where selectedPosition matches.
        colorPickerAdapter.notifyDataSetChanged();
    }
}

/*
 * The constructor builds the whole dialog: a five-column grid with one swatch per colour, the
 * given colour placed before the palette. select keeps exactly one swatch highlighted and records
 * its colour in selectedColor. OK reads selectedColor when it is tapped, so it reflects the last
 * swatch chosen. The caller shows the dialog.
 */
package colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import com.sk.thumbnailmaker.R;

/**
 * The solid-colour dialog of the background screen: a grid of colour swatches, the given colour
 * first and selected. OK hands the selected colour to the listener; Cancel tells it so.
 */
public final class GradientViewHolder {
    public final Dialog dialog;
    public int selectedColor;
    /**
     * The one swatch drawn with the thick border; select stores its colour in its tag so it can
     * redraw it plain later.
     */
    private View selectedSwatch;

    public GradientViewHolder(Activity activity, int initialColor, ColorPickListener listener) {
        selectedColor = initialColor;
        int[] palette = activity.getResources().getIntArray(R.array.solid_colors);
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(5);
        // 48 dp converted to pixels: at density 2.0 a swatch is 96 px and its margin 12 px.
        int size = Math.round(48 * activity.getResources().getDisplayMetrics().density);
        int margin = size / 8;
        // The initial colour is always first, so it appears twice if the palette also contains it.
        int[] colors = new int[palette.length + 1];
        colors[0] = initialColor;
        System.arraycopy(palette, 0, colors, 1, palette.length);
        for (int color : colors) {
            View swatch = new View(activity);
            swatch.setBackground(swatch(color, false));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
            swatch.setOnClickListener(view -> select(view, color));
            // Only the first swatch, the initial colour, is selected during construction.
            if (selectedSwatch == null) {
                select(swatch, color);
            }
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.solid_color)
                .setView(grid)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.saveColorAndCrop(selectedColor))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .create();
    }

    private void select(View swatch, int color) {
        if (selectedSwatch != null) {
            // The previous swatch always has a tag, because select tagged it when it was chosen.
            selectedSwatch.setBackground(swatch((Integer) selectedSwatch.getTag(), false));
        }
        swatch.setTag(color);
        swatch.setBackground(swatch(color, true));
        selectedSwatch = swatch;
        selectedColor = color;
    }

    private static GradientDrawable swatch(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(8f);
        // A selected swatch gets a 6 px black stroke; others get a 2 px light grey one.
        drawable.setStroke(selected ? 6 : 2, selected ? Color.BLACK : Color.LTGRAY);
        return drawable;
    }
}

/*
 * Builds collage regions one addPath call at a time. Each region is a ClippedImageView holding a
 * full-size MaskableImageView and a centred placeholder icon, placed by margins from the top-left,
 * and later regions stack above earlier ones. The click and menu handlers switch a region between
 * empty and filled according to the image view's drawable. selectedIndex is cleared on any child
 * removal, and captureBitmap renders the whole view.
 */
package com.sk.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.sk.thumbnailmaker.R;

import app.imagepicker.ClippedImageView;
import app.imagepicker.ColorPicker;
import app.imagepicker.MaskableImageView;
import app.imagepicker.PickerListener;
import app.ui.tagged.TaggedDelegate;
import geometry.CropRect;

/**
 * The collage canvas: one ClippedImageView per frame region, placed at its CropRect and clipped to
 * its path. Tapping an empty region chooses an image for it; a filled region offers Change Image
 * and Reset.
 */
public class PathClipView extends FrameLayout {
    /** Tag of the placeholder icon inside each region (read by ClippedImageView). */
    public static final int PLACEHOLDER_TAG = 85;

    /**
     * -1 means nothing is selected. It is set only by setSelectedChild and is reset whenever a
     * child is removed, since the indexes would shift.
     */
    public int selectedIndex = -1;
    private PickerListener onPathClipViewListener;

    public PathClipView(Context context) {
        super(context);
    }

    public PathClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPathClipViewListener(PickerListener listener) {
        onPathClipViewListener = listener;
    }

    public PickerListener getOnPathClipViewListener() {
        return onPathClipViewListener;
    }

    public void setSelectedChild(int index) {
        selectedIndex = index;
    }

    /** Adds a region: path is relative to the rect's top-left corner, paint gives its colour. */
    public void addPath(Path path, CropRect rect, Paint paint) {
        Context context = getContext();
        ClippedImageView region = new ClippedImageView(context);
        region.setCustomPath(path);
        region.setBounds(rect);
        // Only the paint's colour is used, as the region's background.
        region.setBackgroundColor(paint.getColor());

        MaskableImageView image = new MaskableImageView(context);
        // CENTER_CROP fills the whole region and crops the overflow rather than leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        region.setMaskView(image);
        region.addView(image, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        AppCompatImageView placeholder = new AppCompatImageView(context);
        placeholder.setTag(PLACEHOLDER_TAG);
        placeholder.setImageResource(R.drawable.ic_collage_add);
        RelativeLayout.LayoutParams centre = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centre.addRule(RelativeLayout.CENTER_IN_PARENT);
        region.addView(placeholder, centre);

        // One chooser serves the region's image-choose listener, the tap on an empty region and
        // the Change Image item.
        ColorPicker chooser = view -> new TaggedDelegate(0, this).selectChild(view);
        region.setOnImageChooseListener(chooser);
        region.setOnClickListener(view -> {
            // Emptiness is judged by the drawable, so a region cleared by Reset goes straight to
            // the chooser again.
            if (image.getDrawable() == null) {
                chooser.selectChild(region);
            } else {
                showRegionMenu(region, image, chooser);
            }
        });

        // Float bounds are rounded separately: a left of 10.6 and a width of 99.5 give a margin of
        // 11 and a width of 100, so neighbouring regions can gain or lose a pixel between them.
        LayoutParams params = new LayoutParams(Math.round(rect.width()), Math.round(rect.height()));
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.round(rect.left);
        params.topMargin = Math.round(rect.top);
        addView(region, params);
    }

    private void showRegionMenu(ClippedImageView region, MaskableImageView image, ColorPicker chooser) {
        PopupMenu menu = new PopupMenu(getContext(), region);
        menu.getMenu().add(Menu.NONE, 1, 1, R.string.collage_change_image);
        menu.getMenu().add(Menu.NONE, 2, 2, R.string.collage_reset);
        menu.setOnMenuItemClickListener(item -> {
            // Only id 1 changes the image; any other item, here the Reset item 2, clears it and
            // shows the placeholder.
            if (item.getItemId() == 1) {
                chooser.selectChild(region);
            } else {
                image.setImageDrawable(null);
                region.setPlaceholderVisible(true);
            }
            return true;
        });
        menu.show();
    }

    /** The canvas as drawn, with transparent pixels outside the regions. */
    public Bitmap captureBitmap() {
        // createBitmap rejects a zero size, so a view that has not been laid out yields a
        // transparent 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // Draws what is visible at that moment, placeholder icons and region colours included.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        selectedIndex = -1;
    }
}

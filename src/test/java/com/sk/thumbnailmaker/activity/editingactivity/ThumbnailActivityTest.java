/*
 * Robolectric tests that open the thumbnail editor through the Editor helper with a generated
 * image and a ratio, then drive its background tools and read the results from the static
 * ThumbnailActivity.backgroundBitmap and the activity's views. A change is made through a
 * ThumbnailActivityCallback method, a click or a direct activity call, and the test then checks
 * pixels of the resulting bitmap or a render of the capture layout. Because backgroundBitmap is
 * static and shared across the editor, tests capture its reference before a change and compare it
 * with the one after.
 */
package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.activity.model.GradientColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.colorpicker.GradientPickerDialog;
import app.listeners.ThumbnailActivityCallback;
import thumbnail.image.AdConfigHolder;

/** Issue 5: the editor opens on a background and its background tools work. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on Robolectric's default 470dp-high one the tool bars leave the canvas a thin strip.
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailActivityTest {

    @Test
    public void opensOnTheImageWithTheRatiosProportions() throws Exception {
        // A 400x400 source opened at 16:9 must come out with width/height near 1.778, so the
        // square image is not kept as is; the 0.02 tolerance absorbs integer rounding of the pixel
        // sizes.
        ThumbnailActivity activity = Editor.open("16:9", Editor.image("bg.png", 400, 400, Color.BLUE));
        Bitmap background = ThumbnailActivity.backgroundBitmap;
        assertEquals(16f / 9f, background.getWidth() / (float) background.getHeight(), 0.02f);
        // The bitmap's width matches the capture layout's, tying the background's size to the
        // on-screen canvas.
        assertEquals(activity.captureLayout.getWidth(), background.getWidth());
        // The colour and gradient lists are filled after opening, so the test waits for the
        // adapter before reading them.
        Editor.await(() -> activity.solidColorAdapter != null);
        assertTrue(activity.colorList.size() > 1);
        assertTrue(activity.gradientList.size() > 1);
        assertNotNull(activity.shaderNames);
    }

    @Test
    public void solidColourAndGradientBecomeTheBackground() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.BLUE));
        Bitmap image = ThumbnailActivity.backgroundBitmap;
        new ThumbnailActivityCallback(activity, 0).applyColor(Color.RED);
        Bitmap solid = ThumbnailActivity.backgroundBitmap;
        assertNotSame(image, solid);
        assertEquals("Temp_Path", activity.bgPath);
        assertSame(solid, ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap());
        // A plain fill is sampled at the centre pixel, which is away from any edge.
        assertEquals(Color.RED, solid.getPixel(solid.getWidth() / 2, solid.getHeight() / 2));

        GradientColor gradient = new GradientColor();
        gradient.setGradientType(0);
        gradient.setColorList(new int[]{Color.BLACK, Color.WHITE});
        // A two-stop black-to-white gradient of type 0 must differ between opposite corners, where
        // a solid fill would make them equal; AdConfigHolder keeps the very object passed in.
        new ThumbnailActivityCallback(activity, 1).applyGradient(gradient);
        assertNotSame(solid, ThumbnailActivity.backgroundBitmap);
        assertSame(gradient, AdConfigHolder.backgroundGradient);
        Bitmap drawn = ThumbnailActivity.backgroundBitmap;
        assertNotEquals(drawn.getPixel(0, 0), drawn.getPixel(drawn.getWidth() - 1, drawn.getHeight() - 1));
    }

    @Test
    public void gradientAt90DegreesRunsDownTheBackground() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.BLUE));
        GradientColor gradient = new GradientColor();
        gradient.setGradientType(0);
        gradient.setAngle(90f);
        gradient.setColorList(new int[]{Color.BLACK, Color.WHITE});
        new ThumbnailActivityCallback(activity, 1).applyGradient(gradient);
        Bitmap drawn = ThumbnailActivity.backgroundBitmap;
        int w = drawn.getWidth(), h = drawn.getHeight();
        // At 90 degrees the colour changes only along y: left and right edges at mid-height match,
        // while the top and bottom centre differ.
        assertEquals(drawn.getPixel(0, h / 2), drawn.getPixel(w - 1, h / 2));
        assertNotEquals(drawn.getPixel(w / 2, 0), drawn.getPixel(w / 2, h - 1));
    }

    @Test
    public void stripSwatchAndRadialDialogFillTheBackground() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.rgb(10, 20, 30)));
        // Waiting for the adapter and settling come first; without them the row at adapter
        // position 1 may have no view holder yet.
        Editor.await(() -> activity.solidColorAdapter != null);
        Editor.settle();
        // Row 0 is the static row; row 1 is the first swatch.
        RecyclerView.ViewHolder swatch = activity.solidColorRecycler.findViewHolderForAdapterPosition(1);
        swatch.itemView.performClick();
        // The test takes colorList to be indexed like the adapter, so position 1 maps to
        // colorList.get(1) even with the static row at 0.
        int color = (Integer) activity.colorList.get(1);
        Bitmap solid = ThumbnailActivity.backgroundBitmap;
        assertEquals(color, solid.getPixel(solid.getWidth() / 2, solid.getHeight() / 2));

        // The dialog's starting radius (30) is 30% of the canvas: red in the middle, blue at the corner.
        new ThumbnailActivityCallback(activity, 1).showGradientPicker();
        // The dialog is shown through the main looper, so the looper is idled before ShadowDialog
        // can return it.
        shadowOf(Looper.getMainLooper()).idle();
        GradientPickerDialog dialog = (GradientPickerDialog) ShadowDialog.getLatestDialog();
        dialog.setColors(new int[]{Color.RED, Color.BLUE}, true);
        dialog.radialStyleButton.performClick();
        dialog.btnSave.performClick();
        Bitmap radial = ThumbnailActivity.backgroundBitmap;
        int middle = radial.getPixel(radial.getWidth() / 2, radial.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 50);
        // Pixel (1,1) lies outside the 30% radius, so it holds the last stop exactly.
        assertEquals(Color.BLUE, radial.getPixel(1, 1));
    }

    @Test
    public void galleryResultBecomesTheBackground() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.BLUE));
        File picked = Editor.image("picked.png", 60, 60, Color.GREEN);
        Bitmap before = ThumbnailActivity.backgroundBitmap;
        // The result is fed straight to onActivityResult with a file Uri for a 60x60 green image,
        // which the editor must decode and use as the new background.
        activity.onActivityResult(ThumbnailActivity.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotSame(before, ThumbnailActivity.backgroundBitmap);
        // For a gallery pick the marker goes into tempPath, whereas a colour fill sets bgPath.
        assertEquals("Temp_Path", activity.tempPath);
        Bitmap shown = ThumbnailActivity.backgroundBitmap;
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void overlayAtHalfOpacityChangesThePixels() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        assertNull(activity.overlayView.getDrawable());
        // This render before any overlay is the baseline for the pixel comparison below.
        Bitmap plain = Editor.render(activity.captureLayout);
        // Opacity is set before the overlay is chosen, and the selection picks up 128, about half
        // of 255, as the image alpha.
        activity.opacitySeekBar.setProgress(128);
        new ThumbnailActivityCallback(activity, 0).onItemSelected(0);
        assertEquals("o1", activity.overlayName);
        assertNotNull(activity.overlayView.getDrawable());
        assertEquals(128, activity.overlayView.getImageAlpha());
        assertFalse(plain.sameAs(Editor.render(activity.captureLayout)));
    }

    @Test
    public void unreadableImageKeepsTheEditorOpenWithoutABackground() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        // Clearing the static bitmap first keeps a leftover from opening from satisfying the null
        // check.
        ThumbnailActivity.backgroundBitmap = null;
        // The file under the cache folder is never written, so loading must fail without throwing
        // or closing the editor.
        activity.loadBackground(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")).toString(), "nonCreated");
        assertEquals(null, ThumbnailActivity.backgroundBitmap);
    }
}

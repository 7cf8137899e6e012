/*
 * Robolectric tests drive the editor's solid-colour and gradient dialogs and its font grid through
 * their real widgets. They then check what lands on the activity, the selected text and the stored
 * background gradient. Each test builds its own editor with openEditor and, where posted work
 * matters, idles the main looper after clicks and submissions.
 */
package app.colorpicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.colorpicker2.ColorPickerDialog;
import app.listeners.ThumbnailActivityCallback;
import app.sticker.StickerTextView;
import thumbnail.image.AdConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * backgroundGradient is static, so a value saved by one test would otherwise leak into the
     * next.
     */
    @Before
    public void clearStoredGradient() {
        AdConfigHolder.backgroundGradient = null;
    }

    /** Opens the editor the way the background screens do, on a small picked image. */
    private static ThumbnailActivity openEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "picked.png");
        // A 40 by 40 grey PNG in the cache is enough for the editor to load a picked image from a
        // file Uri.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras mirror what the background screens send: a square ratio, the user-frame flag
        // and the picked image's Uri.
        Intent intent = new Intent(context, ThumbnailActivity.class)
                .putExtra("ratio", "1:1")
                .putExtra("loadUserFrame", true)
                .putExtra("profile", Uri.fromFile(image).toString())
                .putExtra("hex", "");
        // setup runs the activity through create and resume, and the idle below drains work the
        // editor posted while starting.
        ThumbnailActivity activity = Robolectric.buildActivity(ThumbnailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static StickerTextView addSelectedText(ThumbnailActivity activity) {
        // stickerLayout is static, so the text joins the layout of the editor built most recently.
        StickerTextView text = new StickerTextView(activity);
        text.setBorderVisibility(true);
        ThumbnailActivity.stickerLayout.addView(text);
        return text;
    }

    private static void typeAndSubmit(ColorPickerDialog dialog, TextView field, String value) {
        field.setText(value);
        // A null KeyEvent mimics the soft keyboard's Done action.
        dialog.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colorDialogReturnsTypedHexAndAlpha() throws Exception {
        ThumbnailActivity activity = openEditor();
        StickerTextView text = addSelectedText(activity);
        // With colorTarget 4, the save is expected to reach both the activity's bgColor and the
        // selected text's bgColor.
        activity.colorTarget = 4;
        ColorPickerDialog dialog = ColorPickerDialog.create(activity);
        dialog.callback = activity;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        typeAndSubmit(dialog, dialog.hexEdit, "80FF0000");
        // Eight hex digits carry alpha: 80 is 128, so the colour is half-transparent red.
        assertEquals(0x80FF0000, dialog.currentColor);
        typeAndSubmit(dialog, dialog.alphaEdit, "64");
        // The alpha field is read as decimal, so 64 becomes alpha 64, not hex 0x64 (100), and the
        // red stays.
        assertEquals(Color.argb(64, 255, 0, 0), dialog.currentColor);

        dialog.saveButton.performClick();
        assertEquals(Color.argb(64, 255, 0, 0), activity.bgColor);
        assertEquals(Color.argb(64, 255, 0, 0), text.bgColor);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyHexShowsErrorAndKeepsColor() throws Exception {
        ThumbnailActivity activity = openEditor();
        ColorPickerDialog dialog = ColorPickerDialog.create(activity);
        dialog.callback = activity;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        int before = dialog.currentColor;

        // An empty hex must leave currentColor untouched and surface a toast instead.
        typeAndSubmit(dialog, dialog.hexEdit, "");
        assertEquals(before, dialog.currentColor);
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    @Test
    public void colorDialogFieldTakesTextAfterClosing() throws Exception {
        ThumbnailActivity activity = openEditor();
        ColorPickerDialog dialog = ColorPickerDialog.create(activity);
        dialog.callback = activity;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        TextView red = dialog.redEdit;
        // The test passes as long as setting text on the closed dialog's field throws nothing.
        dialog.closeButton.performClick();
        // Text the keyboard still delivers to a field of the closed dialog.
        red.setText("12");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gradientDialogAppliesRadialGradientOfThreeColors() throws Exception {
        ThumbnailActivity activity = openEditor();
        new ThumbnailActivityCallback(activity, 1).showGradientPicker();
        shadowOf(Looper.getMainLooper()).idle();
        // showGradientPicker returns nothing, so the shown dialog is fetched from Robolectric's
        // record of the latest one.
        GradientPickerDialog dialog = (GradientPickerDialog) ShadowDialog.getLatestDialog();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        dialog.setColors(colors, true);
        dialog.radialStyleButton.performClick();
        dialog.btnSave.performClick();

        // getGradientType returns an Integer, so the expected value is boxed too; a plain 1 would
        // make the assertEquals call ambiguous. The radial button is expected to store type 1.
        assertEquals(Integer.valueOf(1), AdConfigHolder.backgroundGradient.getGradientType());
        assertArrayEquals(colors, AdConfigHolder.backgroundGradient.getColorList());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gradientDialogKeepsBetweenTwoAndFiveColors() throws Exception {
        ThumbnailActivity activity = openEditor();
        GradientPickerDialog dialog = GradientPickerDialog.create(activity);
        dialog.thumbnailActivity = activity;
        dialog.show();
        dialog.setColors(new int[]{Color.RED, Color.GREEN}, true);
        // Removing a colour when only two remain is refused, which keeps the lower bound.
        dialog.btnRemoveColor.performClick();
        assertEquals(2, dialog.swatches.size());
        for (int i = 0; i < 5; i++) {
            dialog.btnAddColor.performClick();
            // Advancing the clock lets each addition's delayed work finish before the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        // Five clicks from two would reach seven without a cap, so a count of five shows the upper
        // bound holds.
        assertEquals(5, dialog.swatches.size());
        dialog.sweepStyleButton.performClick();
        dialog.btnSave.performClick();
        // The sweep button is expected to store type 2.
        assertEquals(Integer.valueOf(2), AdConfigHolder.backgroundGradient.getGradientType());
        assertEquals(5, AdConfigHolder.backgroundGradient.getColorList().length);
    }

    @Test
    public void gradientDialogFieldTakesTextAfterClosing() throws Exception {
        ThumbnailActivity activity = openEditor();
        GradientPickerDialog dialog = GradientPickerDialog.create(activity);
        dialog.thumbnailActivity = activity;
        dialog.show();
        TextView red = dialog.etColorRed;
        dialog.btnClose.performClick();
        // Same check as for the colour dialog: no exception after closing.
        red.setText("12");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choosingAFontAppliesItToSelectedText() throws Exception {
        ThumbnailActivity activity = openEditor();
        StickerTextView text = addSelectedText(activity);
        int index = 1;
        // Builds one grid cell directly from the adapter, without laying out the grid.
        View cell = activity.fontAdapter.getView(index, null, activity.fontGrid);
        TextView label = cell.findViewById(com.sk.thumbnailmaker.R.id.grid_text);
        // The "Abc" label reads on the light panel behind it.
        int panel = activity.getColor(com.sk.thumbnailmaker.R.color.editor_panel);
        // Luminance runs from 0 to 1; black text on a white panel differs by 1, so a gap above 0.5
        // demands clearly darker text.
        assertTrue(Color.luminance(panel) - Color.luminance(label.getCurrentTextColor()) > 0.5f);
        label.performClick();

        String font = activity.fontAdapter.fontNames[index];
        // Clicking the label must select the font on the activity, the text sticker and the
        // adapter, and give the text a typeface.
        assertEquals(font, activity.currentFont);
        assertEquals(font, text.fontName);
        assertEquals(index, activity.fontAdapter.selectedIndex);
        assertTrue(text.textView.getTypeface() != null);
    }
}

/*
 * Editor tests for image stickers. `addSticker` feeds a picker result straight into the activity,
 * and the actions popup is opened and its items picked through Robolectric's popup shadow. The
 * tests check flip, duplicate and delete, the arrow nudges, the eraser round trip, and the layers
 * panel's reordering and hiding. Each layer that gets added becomes the selected one, and the
 * popup actions apply to it.
 */
package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

import app.imagepicker.ColorBorderView;
import app.listeners.LayerAdapter;
import app.listeners.LayerDragListener;
import app.listeners.ListLayerFragment;

/** Issue 7: image stickers, their actions, nudges, erasing and the layers panel. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on Robolectric's default 470dp-high one the tool bars leave the canvas a thin strip.
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {

    /**
     * Sends the same result the sticker picker would, with the image path and "colored"; the new
     * sticker is the last child, on top.
     */
    static ColorBorderView addSticker(ThumbnailActivity activity, File image) {
        activity.onActivityResult(ThumbnailActivity.REQUEST_STICKER, Activity.RESULT_OK,
                new Intent().putExtra("st_path", image.getPath()).putExtra("st_color", "colored"));
        return (ColorBorderView) ThumbnailActivity.stickerLayout.getChildAt(ThumbnailActivity.stickerLayout.getChildCount() - 1);
    }

    /** Taps the selected layer's actions button (shown by the toggle) and returns its popup. */
    static Menu actions(ThumbnailActivity activity) {
        activity.findViewById(R.id.btn_layerActions).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /**
     * Compares titles exactly, so the title must match the string resource's full text.
     */
    static boolean has(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) return true;
        }
        return false;
    }

    /** Picks the popup item with that title. */
    static void pick(ThumbnailActivity activity, int title) {
        // Reopens the popup on every call, so each pick acts on whichever layer is selected at
        // that moment.
        Menu menu = actions(activity);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(activity.getString(title))) {
                // Runs the item's handler as a tap on it would.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        fail("no " + activity.getString(title));
    }

    @Test
    public void stickerResultAddsAnImageLayerWithItsActions() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        // Red on the left, green on the right, so a mirror shows in the pixels.
        File image = new File(activity.getCacheDir(), "halves.png");
        Bitmap halves = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        Canvas right = new Canvas(halves);
        // Clipping to x 10..20 turns the right half green and leaves the left half red.
        right.clipRect(10, 0, 20, 20);
        right.drawColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(image)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ColorBorderView sticker = addSticker(activity, image);
        Bitmap before = Editor.render(sticker);
        // Unflipped, red sits to the left of green; in the raw 20 px image the mean x values are
        // 4.5 and 14.5.
        assertTrue(Editor.meanX(before, Color.RED) < Editor.meanX(before, Color.GREEN));
        assertEquals(image.getPath(), sticker.imagePath);
        assertNotNull(sticker.imageView.getDrawable());
        // Adding a sticker selects it.
        assertSame(sticker, activity.selectedView);

        // The toggle brings up the layer actions button that `pick` taps.
        activity.findViewById(R.id.btn_toggle).performClick();
        pick(activity, R.string.flip);
        Bitmap flipped = Editor.render(sticker);
        // After the flip the two halves have swapped sides.
        assertTrue(Editor.meanX(flipped, Color.RED) > Editor.meanX(flipped, Color.GREEN));
        pick(activity, R.string.duplicate);
        assertEquals(2, ThumbnailActivity.stickerLayout.getChildCount());
        pick(activity, R.string.delete);
        // Duplicating gives two layers and deleting gives one again.
        assertEquals(1, ThumbnailActivity.stickerLayout.getChildCount());
        // A text layer's popup offers its own change and no eraser.
        EditorTextTest.addText(activity, "Hi");
        Menu text = actions(activity);
        assertTrue(has(text, activity.getString(R.string.change_text)));
        assertFalse(has(text, activity.getString(R.string.erase)));
        assertFalse(has(text, activity.getString(R.string.change_image)));
    }

    @Test
    public void nudgeMovesTheSelectedLayerByTheStep() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        ColorBorderView sticker = addSticker(activity, Editor.image("sticker.png", 20, 20, Color.RED));
        float x = sticker.getX();
        float y = sticker.getY();
        // The arrow button and a direct call with "decY" must each move the layer by exactly
        // MOVE_STEP, with no tolerance.
        activity.findViewById(com.sk.thumbnailmaker.R.id.incrX).performClick();
        ThumbnailActivity.moveSticker(activity, "decY");
        assertEquals(x + ThumbnailActivity.MOVE_STEP, sticker.getX(), 0f);
        assertEquals(y - ThumbnailActivity.MOVE_STEP, sticker.getY(), 0f);
    }

    @Test
    public void eraseFromThePopupReplacesTheImage() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        ColorBorderView sticker = addSticker(activity, Editor.image("sticker.png", 20, 20, Color.RED));
        pick(activity, R.string.erase);
        // The eraser is started for a result and is given the sticker's image path in the "uri"
        // extra.
        Intent erase = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StickerRemoveActivity.class.getName(), erase.getComponent().getClassName());
        assertEquals(sticker.imagePath, erase.getStringExtra("uri"));
        // The eraser answers with the id it was given and the path of the erased image.
        File erased = Editor.image("erased.png", 20, 20, Color.GREEN);
        shadowOf(activity).receiveResult(erase, Activity.RESULT_OK,
                new Intent().putExtra("id", erase.getIntExtra("id", 0)).putExtra("path", erased.getPath()));
        assertEquals(erased.getPath(), sticker.imagePath);
        // The new path is stored both on the view and in the info that is kept for saving.
        assertEquals(erased.getPath(), sticker.getComponentInfo().stickerPath);
        // The rendered sticker now shows the green erased image.
        assertTrue(Editor.count(Editor.render(sticker), Color.GREEN) > 20);
    }

    @Test
    public void layersPanelReordersAndHides() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        // The second sticker added ends up on top.
        ColorBorderView bottom = addSticker(activity, Editor.image("a.png", 20, 20, Color.RED));
        ColorBorderView top = addSticker(activity, Editor.image("b.png", 20, 20, Color.GREEN));
        activity.showLayers();
        ListLayerFragment fragment = (ListLayerFragment) activity.getSupportFragmentManager().findFragmentByTag("layers");
        assertEquals(2, fragment.items.size());
        // The panel lists layers from the top down, so row 0 is the last one added.
        assertSame(top, fragment.items.get(0));
        // Dragging the top row to the bottom puts that layer under the other one.
        new LayerDragListener(fragment).onItemDragEnded(0, 1);
        assertSame(top, ThumbnailActivity.stickerLayout.getChildAt(0));
        assertSame(bottom, ThumbnailActivity.stickerLayout.getChildAt(1));

        // The eye button of a row hides that row's layer.
        Editor.settle();
        LayerAdapter.Holder row = (LayerAdapter.Holder) fragment.dragListView.getRecyclerView().findViewHolderForAdapterPosition(0);
        View layer = (View) fragment.items.get(0);
        row.hide.performClick();
        // INVISIBLE keeps the layer in its place in the layout; only its drawing stops.
        assertEquals(View.INVISIBLE, layer.getVisibility());
    }
}

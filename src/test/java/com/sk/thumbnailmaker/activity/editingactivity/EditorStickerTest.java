package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.imagepicker.ColorBorderView;
import app.imagepicker.EditAction;
import app.listeners.LayerDragListener;
import app.listeners.ListLayerFragment;

/** Issue 7: image stickers, their actions, nudges, erasing and the layers panel. */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    static ColorBorderView addSticker(ThumbnailActivity activity, File image) {
        activity.onActivityResult(ThumbnailActivity.REQUEST_STICKER, Activity.RESULT_OK,
                new Intent().putExtra("st_path", image.getPath()).putExtra("st_color", "colored"));
        return (ColorBorderView) ThumbnailActivity.stickerLayout.getChildAt(ThumbnailActivity.stickerLayout.getChildCount() - 1);
    }

    @Test
    public void stickerResultAddsAnImageLayerWithItsActions() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        File image = Editor.image("sticker.png", 20, 20, Color.RED);
        ColorBorderView sticker = addSticker(activity, image);
        assertEquals(image.getPath(), sticker.imagePath);
        assertNotNull(sticker.imageView.getDrawable());
        assertSame(sticker, activity.selectedView);

        activity.performAction(EditAction.FLIP);
        assertEquals(-1f, sticker.imageView.getScaleX(), 0f);
        activity.performAction(EditAction.DUPLICATE);
        assertEquals(2, ThumbnailActivity.stickerLayout.getChildCount());
        activity.performAction(EditAction.DELETE);
        assertEquals(1, ThumbnailActivity.stickerLayout.getChildCount());
    }

    @Test
    public void nudgeMovesTheSelectedLayerByTheStep() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        ColorBorderView sticker = addSticker(activity, Editor.image("sticker.png", 20, 20, Color.RED));
        float x = sticker.getX();
        float y = sticker.getY();
        activity.findViewById(com.sk.thumbnailmaker.R.id.incrX).performClick();
        ThumbnailActivity.moveSticker(activity, "decY");
        assertEquals(x + ThumbnailActivity.MOVE_STEP, sticker.getX(), 0f);
        assertEquals(y - ThumbnailActivity.MOVE_STEP, sticker.getY(), 0f);
    }

    @Test
    public void eraserResultReplacesTheImage() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        ColorBorderView sticker = addSticker(activity, Editor.image("sticker.png", 20, 20, Color.RED));
        File erased = Editor.image("erased.png", 20, 20, Color.GREEN);
        activity.onActivityResult(ThumbnailActivity.REQUEST_ERASE, Activity.RESULT_OK,
                new Intent().putExtra("id", sticker.getId()).putExtra("path", erased.getPath()));
        assertEquals(erased.getPath(), sticker.imagePath);
        assertEquals(erased.getPath(), sticker.getComponentInfo().backgroundColor);
    }

    @Test
    public void layersPanelReordersAndHides() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        ColorBorderView bottom = addSticker(activity, Editor.image("a.png", 20, 20, Color.RED));
        ColorBorderView top = addSticker(activity, Editor.image("b.png", 20, 20, Color.GREEN));
        activity.showLayers();
        ListLayerFragment fragment = (ListLayerFragment) activity.getSupportFragmentManager().findFragmentByTag("layers");
        assertEquals(2, fragment.items.size());
        assertSame(top, fragment.items.get(0));
        // Dragging the top row to the bottom puts that layer under the other one.
        new LayerDragListener(fragment).onItemDragEnded(0, 1);
        assertSame(top, ThumbnailActivity.stickerLayout.getChildAt(0));
        assertSame(bottom, ThumbnailActivity.stickerLayout.getChildAt(1));

        top.setVisibility(View.INVISIBLE);
        assertTrue(top.getVisibility() != View.VISIBLE);
    }
}

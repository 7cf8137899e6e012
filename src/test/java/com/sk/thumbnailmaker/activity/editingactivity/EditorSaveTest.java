/*
 * Editor save and reopen tests. The first test builds a design with a text layer and a sticker,
 * saves it, and reads the saved PNG from a registered MediaStore output stream. It then reopens
 * the resulting draft row and checks that the layers come back. A second test asks for a draft
 * position that has no row. The last opens a JSON template and checks where its sticker is placed,
 * as percentages of the editor.
 */
package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.Sticker_info;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivityTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import app.imagepicker.ColorBorderView;
import app.sticker.StickerTextView;
import db.DatabaseHandler;

/** Issue 8: saving writes the PNG and a draft row; the draft and templates reopen. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on Robolectric's default 470dp-high one the tool bars leave the canvas a thin strip.
@Config(qualifiers = "w411dp-h891dp")
public class EditorSaveTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedCanvasWritesThePngAndADraftThatReopens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 50x50 blue background at a 1:1 ratio.
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.BLUE));
        EditorTextTest.addText(activity, "Hello");
        // Colours the text layer that was just added, which is still the selected one.
        activity.applyTextColor(Color.RED);
        File stickerImage = Editor.image("sticker.png", 20, 20, Color.GREEN);
        EditorStickerTest.addSticker(activity, stickerImage);
        // Lets the layout pass run so the capture area has its on-screen size before saving.
        Editor.settle();
        // The MediaStore row the save inserts is the first (id 1); its bytes land in png.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);

        activity.findViewById(R.id.btn_save).performClick();
        Editor.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // On Android 10 and later the save is a MediaStore row: its Uri goes to the Uri share screen.
        assertEquals(ShareImageActivityTwo.class.getName(), share.getComponent().getClassName());
        assertEquals(Uri.parse(activity.savedPath), share.getParcelableExtra("uri", Uri.class));
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // The PNG is captured at the capture layout's on-screen width, not at the 50 px width of
        // the source image.
        assertEquals(activity.captureLayout.getWidth(), saved.getWidth());
        // The corner pixel (1, 1) shows only the background.
        assertEquals(Color.BLUE, saved.getPixel(1, 1));
        // More than 20 near-red and 20 near-green pixels show that both layers were drawn into the
        // saved image.
        assertTrue(Editor.count(saved, Color.RED) > 20);
        assertTrue(Editor.count(saved, Color.GREEN) > 20);
        try (DatabaseHandler db = DatabaseHandler.getInstance(context)) {
            assertEquals(1, db.getTemplateList().size());
        }

        // Opens draft row 0 as a saved design instead of a user frame.
        Intent reopen = new Intent(context, ThumbnailActivity.class)
                .putExtra("position", 0).putExtra("loadUserFrame", false).putExtra("Temp_Type", "MY_TEMP");
        ThumbnailActivity draft = Robolectric.buildActivity(ThumbnailActivity.class, reopen).setup().get();
        // The layers come back in the order they were added: the text first, then the sticker.
        Editor.await(() -> ThumbnailActivity.stickerLayout.getChildCount() == 2);
        assertEquals("Hello", ((StickerTextView) ThumbnailActivity.stickerLayout.getChildAt(0)).getText());
        // The reopened sticker still refers to the image file it was made from.
        assertEquals(stickerImage.getPath(), ((ColorBorderView) ThumbnailActivity.stickerLayout.getChildAt(1)).imagePath);
        assertEquals(Color.BLUE, ThumbnailActivity.backgroundBitmap.getPixel(1, 1));
        assertFalse(draft.isFinishing());
    }

    @Test
    public void positionPastTheEndShowsTheErrorAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This test's database has no rows, so position 5 (or any position) has no draft.
        Intent reopen = new Intent(context, ThumbnailActivity.class)
                .putExtra("position", 5).putExtra("loadUserFrame", false).putExtra("Temp_Type", "MY_TEMP");
        ThumbnailActivity draft = Robolectric.buildActivity(ThumbnailActivity.class, reopen).setup().get();
        Editor.await(draft::isFinishing);
        assertTrue(draft.isFinishing());
        assertEquals(context.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateStickerIsPlacedAtItsPercentages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File background = Editor.image("tbg.png", 40, 40, Color.WHITE);
        File stickerImage = Editor.image("tst.png", 20, 20, Color.RED);
        Sticker_info info = new Sticker_info();
        info.setSt_image(stickerImage.getPath());
        info.setSt_x_pos("10");
        info.setSt_y_pos("20");
        info.setSt_width("50");
        info.setSt_height("60");
        info.setSt_rotation("0");
        info.setSt_order("1");
        ThumbnailCo template = new ThumbnailCo();
        template.setRatio("1:1");
        template.setBack_image(background.getPath());
        ArrayList<Sticker_info> stickers = new ArrayList<>();
        stickers.add(info);
        template.setSticker_info(stickers);
        Intent open = new Intent(context, ThumbnailActivity.class).putExtra("ratio", "1:1")
                .putExtra("loadUserFrame", false).putExtra("template", new Gson().toJson(template));
        Robolectric.buildActivity(ThumbnailActivity.class, open).setup().get();
        Editor.await(() -> ThumbnailActivity.stickerLayout.getChildCount() == 1);
        View sticker = ThumbnailActivity.stickerLayout.getChildAt(0);
        float width = ThumbnailActivity.editorLayout.getWidth();
        float height = ThumbnailActivity.editorLayout.getHeight();
        // An x of 10 puts the sticker at 10% of the editor width; for a 1000 px wide editor that
        // is x ≈ 100, within 1 px.
        assertEquals(width * 0.10f, sticker.getX(), 1f);
        assertEquals(height * 0.20f, sticker.getY(), 1f);
        // A zero height would let the y check above pass as 0 == 0, so this makes sure the layout
        // really had a size.
        assertTrue(height > 0);
    }
}

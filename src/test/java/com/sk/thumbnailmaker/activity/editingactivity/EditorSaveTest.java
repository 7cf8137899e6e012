package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.Sticker_info;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.imagepicker.ColorBorderView;
import app.sticker.StickerTextView;
import db.DatabaseHandler;
import db.TemplateInfo;
import thumbnail.image.AdConfigHolder;

/** Issue 8: saving writes the PNG and a draft row; the draft and templates reopen. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.BLUE));
        EditorTextTest.addText(activity, "Hello");
        activity.findViewById(R.id.btn_save).performClick();
        Editor.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isSaved);
        assertEquals(activity.captureLayout.getWidth(), activity.finalBitmap.getWidth());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.savedPath, share.getStringExtra("uri"));
    }

    @Test
    public void savedDraftReopensByPosition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.BLUE));
        EditorTextTest.addText(activity, "Hello");
        File stickerImage = Editor.image("sticker.png", 20, 20, Color.RED);
        EditorStickerTest.addSticker(activity, stickerImage);
        // The rows task 1 of ThumbnailTask writes once the PNG is saved.
        TemplateInfo info = new TemplateInfo();
        info.type = "USER";
        info.ratio = "1:1";
        info.backgroundPath = AdConfigHolder.saveBitmapToCache(ThumbnailActivity.backgroundBitmap);
        try (DatabaseHandler db = DatabaseHandler.getInstance(context)) {
            ThumbnailActivity.onTemplateInserted(db.insertTemplate(info), db);
            assertEquals(1, db.getTemplateList().size());
        }

        Intent reopen = new Intent(context, ThumbnailActivity.class)
                .putExtra("position", 0).putExtra("loadUserFrame", false).putExtra("Temp_Type", "MY_TEMP");
        ThumbnailActivity draft = Robolectric.buildActivity(ThumbnailActivity.class, reopen).setup().get();
        Editor.await(() -> ThumbnailActivity.stickerLayout.getChildCount() == 2);
        View first = ThumbnailActivity.stickerLayout.getChildAt(0);
        View second = ThumbnailActivity.stickerLayout.getChildAt(1);
        assertEquals("Hello", ((StickerTextView) first).getText());
        assertEquals(stickerImage.getPath(), ((ColorBorderView) second).imagePath);
        assertNotNull(ThumbnailActivity.backgroundBitmap);
        assertFalse(draft.isFinishing());
    }

    @Test
    public void positionPastTheEndShowsTheErrorAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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
        assertEquals(width * 0.10f, sticker.getX(), 1f);
        assertEquals(height * 0.20f, sticker.getY(), 1f);
    }
}

package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.view.AutoFitEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.PermissionCallback;
import app.sticker.StickerTextView;

/** Issue 6: text layers are added, styled, moved and turned. */
@RunWith(RobolectricTestRunner.class)
public class EditorTextTest {

    static StickerTextView addText(ThumbnailActivity activity, String text) {
        activity.findViewById(R.id.btn_addText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AutoFitEditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.btn_done).performClick();
        View last = ThumbnailActivity.stickerLayout.getChildAt(ThumbnailActivity.stickerLayout.getChildCount() - 1);
        return last instanceof StickerTextView ? (StickerTextView) last : null;
    }

    @Test
    public void addsAStyledTextLayer() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        StickerTextView text = addText(activity, "Hello");
        assertEquals("Hello", text.getText());
        assertTrue(text.getBorderVisibility());

        text.setTextFont("Default.ttf");
        assertEquals("Default.ttf", text.getFontName());
        activity.applyTextColor(Color.RED);
        assertEquals(Color.RED, text.getTextColor());
        activity.applyOutlineColor(Color.BLUE);
        assertEquals(Color.BLUE, text.getOutercolor());
        activity.applyShadowColor(Color.BLACK);
        assertEquals(Color.BLACK, text.getTextShadowColor());
        new PermissionCallback(activity, 0).onItemSelected(2);
        assertEquals("btxt2", text.getBgDrawable());
    }

    @Test
    public void emptyTextShowsTheMessageAndAddsNothing() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        int layers = ThumbnailActivity.stickerLayout.getChildCount();
        addText(activity, "  ");
        assertEquals("Please enter text here.", ShadowToast.getTextOfLatestToast());
        assertEquals(layers, ThumbnailActivity.stickerLayout.getChildCount());
    }

    @Test
    public void dragMovesAndTwoFingersTurnTheText() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        StickerTextView text = addText(activity, "Move");
        float x = text.getX();
        long t = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 10, 0));
        assertTrue(text.getX() > x);

        float rotation = text.getRotation();
        text.rotateTouchListener.onTouch(text.rotateImage, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        text.rotateTouchListener.onTouch(text.rotateImage, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500, 0));
        assertNotEquals(rotation, text.getRotation(), 0.5f);
    }
}

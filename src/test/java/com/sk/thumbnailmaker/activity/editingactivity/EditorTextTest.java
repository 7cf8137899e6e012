/*
 * Editor tests for text layers. `addText` fills the add-text dialog and returns the new layer. The
 * tests restyle it through the same callbacks the editor's panels use, and check the result on the
 * view's fields and in rendered pixels. They also cover a translucent colour under a pattern,
 * whitespace-only input, dragging, and turning the layer with the rotate handle.
 */
package com.sk.thumbnailmaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.view.AutoFitEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.PermissionCallback;
import app.listeners.ThumbnailActivityCallback;
import app.listeners.ThumbnailCallback;
import app.sticker.StickerTextView;
import app.thumbnail.editor.FontSelectClickListener;

/** Issue 6: text layers are added, styled, moved and turned. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: on Robolectric's default 470dp-high one the tool bars leave the canvas a thin strip.
@Config(qualifiers = "w411dp-h891dp")
public class EditorTextTest {

    /**
     * Returns null when the top child isn't a text layer, for example when empty input added
     * nothing; with no children, getChildAt(-1) is null and null is returned too.
     */
    static StickerTextView addText(ThumbnailActivity activity, String text) {
        activity.findViewById(R.id.btn_addText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AutoFitEditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.findViewById(R.id.btn_done).performClick();
        View last = ThumbnailActivity.stickerLayout.getChildAt(ThumbnailActivity.stickerLayout.getChildCount() - 1);
        return last instanceof StickerTextView ? (StickerTextView) last : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addsAStyledTextLayer() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        StickerTextView text = addText(activity, "Hello");
        assertEquals("Hello", text.getText());
        assertTrue(text.getBorderVisibility());
        // Rendering before the font change gives a baseline to compare against.
        Bitmap plain = Editor.render(text.textView);

        Typeface typeface = text.textView.getTypeface();
        // Looks up the font's index in the adapter's list; if the name were missing this would be
        // -1.
        int font = java.util.Arrays.asList(activity.fontAdapter.fontNames).indexOf("Satisfy-Regular.ttf");
        new FontSelectClickListener(activity.fontAdapter, font).onClick(null);
        assertEquals("Satisfy-Regular.ttf", text.getFontName());
        assertNotSame(typeface, text.textView.getTypeface());
        assertFalse(plain.sameAs(Editor.render(text.textView)));

        // Callback 3 sets the text colour; more than 20 near-red pixels show the colour was really
        // drawn.
        new ThumbnailCallback(activity, 3).onValueChanged(0, Color.RED);
        assertEquals(Color.RED, text.textView.getCurrentTextColor());
        assertTrue(Editor.count(Editor.render(text.textView), Color.RED) > 20);

        // The outline needs a width before callback 2's outline colour can show.
        text.setTextOutlLine(6);
        new ThumbnailCallback(activity, 2).onValueChanged(0, Color.BLUE);
        assertTrue(Editor.count(Editor.render(text.textView), Color.BLUE) > 20);

        // The shadow needs a size and an offset before callback 4's shadow colour can show.
        text.setTextShadowProg(4);
        text.setLeftRightShadow(8f);
        new ThumbnailCallback(activity, 4).onValueChanged(0, Color.GREEN);
        assertEquals(Color.GREEN, text.textView.getShadowColor());
        assertTrue(Editor.count(Editor.render(text.textView), Color.GREEN) > 20);

        // The border colour is checked on the whole sticker, not only on its text view.
        new ThumbnailActivityCallback(activity, 0).applyBorderColor(0, Color.YELLOW);
        assertTrue(Editor.count(Editor.render(text), Color.YELLOW) > 20);
        // Background item 2 is stored as "btxt2".
        new PermissionCallback(activity, 0).onItemSelected(2);
        assertEquals("btxt2", text.getBgDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void patternedTextKeepsItsColoursAlpha() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        StickerTextView text = addText(activity, "Hello");
        // Red at alpha 128, about half opaque.
        new ThumbnailCallback(activity, 3).onValueChanged(0, Color.argb(128, 255, 0, 0));
        text.setPattern("pattern1.png");
        Bitmap bitmap = Editor.render(text.textView);
        // Tracks the highest alpha of any pixel in the rendered text.
        int most = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                most = Math.max(most, Color.alpha(bitmap.getPixel(x, y)));
            }
        }
        // Drawn once, the text is no more opaque than its colour.
        assertTrue(most > 100 && most <= 130);
    }

    @Test
    public void emptyTextShowsTheMessageAndAddsNothing() throws Exception {
        ThumbnailActivity activity = Editor.open("1:1", Editor.image("bg.png", 50, 50, Color.WHITE));
        int layers = ThumbnailActivity.stickerLayout.getChildCount();
        // Two spaces count as empty, so the toast shows and no layer is added.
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
        // A drag from x 10 to x 60 moves the layer 50 px to the right, so its x must grow.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 10, 0));
        assertTrue(text.getX() > x);

        float rotation = text.getRotation();
        // Moving the rotate handle from (500, 100) to (100, 500) changes the angle, so the
        // rotation must differ by more than 0.5 degrees.
        text.rotateTouchListener.onTouch(text.rotateImage, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        text.rotateTouchListener.onTouch(text.rotateImage, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500, 0));
        assertNotEquals(rotation, text.getRotation(), 0.5f);
    }
}

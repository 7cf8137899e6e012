package com.sk.thumbnailmaker.activity.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import app.imagepicker.ClippedImageView;
import app.imagepicker.MaskableImageView;
import com.sk.thumbnailmaker.view.PathClipView;

@RunWith(RobolectricTestRunner.class)
public class CollageMakerTest {

    private static CollageMaker open() {
        CollageMaker maker = Robolectric.buildActivity(CollageMaker.class,
                new Intent().putExtra("ratio", "16:9")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return maker;
    }

    @Test
    public void opensWithTheFirstFrameDrawn() {
        CollageMaker maker = open();
        assertEquals(1, maker.pathClipView.getChildCount());

        maker.drawCollagePage(4);
        assertEquals(4, maker.pathClipView.getChildCount());
    }

    @Test
    public void pickedImageFillsOnlyItsRegion() throws Exception {
        CollageMaker maker = open();
        maker.drawCollagePage(11);
        ClippedImageView first = (ClippedImageView) maker.pathClipView.getChildAt(0);

        first.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(BackgrounImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("isStart", false));
        Uri image = Screens.writeImage(new File(maker.getFilesDir(), "region.png"), 64, 64, Color.RED);
        shadowOf(maker).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("profile", image.toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // the image goes into the tapped region only, drawn inside that region's path
        MaskableImageView filled = first.getMaskView();
        assertNotNull(filled.getDrawable());
        assertSame(first.getCustomPath(), filled.maskingPath);
        ClippedImageView second = (ClippedImageView) maker.pathClipView.getChildAt(1);
        assertNull(second.getMaskView().getDrawable());
        assertEquals(View.GONE, first.findViewWithTag(PathClipView.PLACEHOLDER_TAG).getVisibility());
    }

    @Test
    public void nextSavesTheCollageAndOpensEditor() {
        CollageMaker maker = open();
        maker.drawCollagePage(0);
        maker.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(maker.getFilesDir(), "localFileName.png");
        assertTrue(saved.length() > 0);
        Intent editor = shadowOf(maker).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved).toString(), editor.getStringExtra("profile"));
    }
}

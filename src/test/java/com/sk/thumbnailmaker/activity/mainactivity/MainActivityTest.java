package com.sk.thumbnailmaker.activity.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.inapp.PrefsHelper;
import app.thumbnail.ui.ColorSwatch;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServerRule;
import thumbnail.image.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    /** The loaders are app-wide singletons; each test has a new application. */
    @After
    public void resetSingletons() {
        ImageLoader.instance = null;
        PrefsHelper.instance = null;
        Glide.tearDown();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; requests run off it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void pagerShowsCategoriesAndPosterTapOpensTemplateInEditor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        await(() -> activity.pagerAdapter.getItemCount() == 2
                && activity.getSupportFragmentManager().findFragmentByTag("f0") != null
                && !activity.prefsHelper.prefs.getString("API_KEY", "").isEmpty());
        ColorSwatch page = (ColorSwatch) activity.getSupportFragmentManager().findFragmentByTag("f0");
        await(() -> page.recyclerView.getChildCount() == 3);
        assertEquals("Gaming", ((TextView) page.getView().findViewById(com.sk.thumbnailmaker.R.id.txtCategory)).getText().toString());
        assertEquals("stand-in-key", activity.prefsHelper.prefs.getString("API_KEY", ""));

        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(serverRule.server().requests.contains("/api/template?key=stand-in-key&app=1&cat_id=1&post_id=102"));
        File[] saved = new File(activity.getFilesDir(), ".Resorces").listFiles();
        assertEquals(2, saved.length);
        assertTrue(activity.selectedThumbnail.getBack_image().contains(".Resorces"));
        assertTrue(activity.selectedThumbnail.getSticker_info().get(0).getSt_image().contains(".Resorces"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("16:9", started.getStringExtra("ratio"));
        assertNotNull(started.getStringExtra("template"));
    }

    @Test
    public void failedCategoryRequestShowsRetrySnackbar() throws Exception {
        serverRule.server().stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("Network error please try again...",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals("Retry",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_action)).getText().toString());
        assertEquals(0, activity.pagerAdapter.getItemCount());
    }
}

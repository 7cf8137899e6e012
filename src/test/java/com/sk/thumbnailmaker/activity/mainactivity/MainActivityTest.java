/*
 * Robolectric tests of the home screen: category loading from the server run by StandInServerRule,
 * the retry snackbar when that server is stopped, the home-row buttons and the collage size
 * picker. Requests run off the main thread, so await alternates idling the main looper with real
 * sleeps until a condition holds. The app keeps its loaders and the default ratio in static
 * fields, and resetSingletons clears them after each test so the next application does not inherit
 * them.
 */
package com.sk.thumbnailmaker.activity.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.collage.SizeOptionsFragment;
import app.inapp.PrefsHelper;
import app.thumbnail.ui.ColorSwatch;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.PrivacyPolicyActivity;
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;
import com.sk.thumbnailmaker.activity.background.CollageMaker;
import com.sk.thumbnailmaker.activity.background.SearchBackgroundActivity;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServerRule;
import thumbnail.image.AdConfigHolder;
import thumbnail.image.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    /** The loaders are app-wide singletons; each test has a new application. */
    @After
    public void resetSingletons() {
        // Nulling the instances makes the next getInstance build them against the new application;
        // defaultRatio goes back to 1:1 because homeRowStartsEachScreen changes it.
        ImageLoader.instance = null;
        PrefsHelper.instance = null;
        Glide.tearDown();
        AdConfigHolder.defaultRatio = "1:1";
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; requests run off it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 100 ms looper time plus a 20 ms real sleep, about 6 s of wall clock,
        // giving background threads time to post their results.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop so a timeout fails with a message instead of passing.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void pagerShowsCategoriesAndPosterTapOpensTemplateInEditor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The page is only usable once both pages exist, the first page fragment is attached under
        // tag f0 and the API key has been stored.
        await(() -> activity.pagerAdapter.getItemCount() == 2
                && activity.getSupportFragmentManager().findFragmentByTag("f0") != null
                && !activity.prefsHelper.prefs.getString("API_KEY", "").isEmpty());
        ColorSwatch page = (ColorSwatch) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The category page fills its list asynchronously; three rows are expected for the data
        // the server returns.
        await(() -> page.recyclerView.getChildCount() == 3);
        assertEquals("Gaming", ((TextView) page.getView().findViewById(com.sk.thumbnailmaker.R.id.txtCategory)).getText().toString());
        assertEquals("stand-in-key", activity.prefsHelper.prefs.getString("API_KEY", ""));

        // Tapping row 1 requests the template for post 102 with the saved key, downloads its
        // images and then starts the editor.
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(serverRule.server().requests.contains("/api/template?key=stand-in-key&app=1&cat_id=1&post_id=102"));
        // The two downloaded files land in files/.Resorces, and the selected thumbnail's
        // background and first sticker paths are rewritten to point there.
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
        // Stopping the server before the activity starts makes the first category request fail.
        serverRule.server().stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("Network error please try again...",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals("Retry",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_action)).getText().toString());
        // No pages are added when the request fails.
        assertEquals(0, activity.pagerAdapter.getItemCount());
    }

    /** Taps a home-row button and returns the intent it started, checking its screen. */
    private static Intent tap(MainActivity activity, int button, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so consecutive taps each see only their own.
        activity.findViewById(button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void homeRowStartsEachScreen() {
        // A non-default ratio shows which buttons forward AdConfigHolder.defaultRatio; the others
        // start with no extras at all.
        AdConfigHolder.defaultRatio = "4:5";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(tap(activity, R.id.btnCreate, BackgrounImageActivity.class).getExtras());
        assertEquals("4:5", tap(activity, R.id.btnTemplates, ThumbCatActivity.class).getStringExtra("ratio"));
        assertEquals("4:5", tap(activity, R.id.btnSearch, SearchBackgroundActivity.class).getStringExtra("ratio"));
        assertNull(tap(activity, R.id.btnMyDesigns, MyDesignActivity.class).getExtras());
        assertNull(tap(activity, R.id.btnMyThumbnails, MyThumbnailActivityTwo.class).getExtras());
        assertNull(tap(activity, R.id.btnPrivacy, PrivacyPolicyActivity.class).getExtras());

        // Collage does not start a screen; it shows SizeOptionsFragment in main_sizes, and back
        // removes it again.
        activity.findViewById(R.id.btnCollage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_sizes) instanceof SizeOptionsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_sizes));
    }

    /** Every size button opens a collage whose first frame is drawn and whose 15 frames all draw. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachCollageSizeOpensACollageWhoseFramesDraw() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnCollage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SizeOptionsFragment sizes = (SizeOptionsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_sizes);
        // The size buttons are the children of the fragment root's first child, and each button's
        // tag is the ratio it passes on.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) sizes.rootView).getChildAt(0);

        assertEquals(16, buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            button.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CollageMaker.class.getName(), started.getComponent().getClassName());
            assertEquals(button.getTag(), started.getStringExtra("ratio"));

            // Each intent is launched as a visible CollageMaker, and the looper is advanced 100 ms
            // so the first frame is drawn into pathClipView.
            CollageMaker maker = Robolectric.buildActivity(CollageMaker.class, started).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(button.getTag().toString(), 1, maker.pathClipView.getChildCount());
            // The collage source folder in assets must hold 15 entries, and pages 1 to 14 are then
            // drawn one by one, each needing at least one child.
            assertEquals(15, maker.getAssets().list("customSvg/" + maker.collageAdapter.getSource()).length);
            for (int page = 1; page < 15; page++) {
                maker.drawCollagePage(page);
                assertTrue(button.getTag() + " frame " + (page + 1), maker.pathClipView.getChildCount() > 0);
            }
        }
    }
}

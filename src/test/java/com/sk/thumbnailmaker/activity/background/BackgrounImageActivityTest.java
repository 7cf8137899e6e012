/*
 * Exercises the background picker screen under Robolectric with native graphics, so bitmaps are
 * really written, cropped and measured. Backgrounds come from the server that StandInServerRule
 * provides, and tests inspect the request paths it recorded. The picked-image path is driven by
 * hand: the test delivers the gallery result, runs the crop activity that Screens.startedCrop
 * finds, and feeds the crop's answer back. The screen then either starts ThumbnailActivity or,
 * when opened with isStart, finishes with the cropped image as its result.
 */
package com.sk.thumbnailmaker.activity.background;

import static com.sk.thumbnailmaker.activity.background.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.Snap2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import server.StandInServer;
import server.StandInServerRule;
import thumbnail.image.AdConfigHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgrounImageActivityTest {
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    /** The choice is app-wide (the collage screen writes it too): each test starts from the default. */
    @Before
    @After
    public void resetRatio() {
        // 1:1 is the state the screen shows as "Ratio: (1:1)", which the solid-colour test relies
        // on.
        AdConfigHolder.defaultRatio = "1:1";
    }

    private static BackgrounImageActivity open(Intent intent) {
        return Robolectric.buildActivity(BackgrounImageActivity.class, intent).setup().get();
    }

    @Test
    public void sizePanelSetsRatioAndSize() {
        BackgrounImageActivity activity = open(new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // size_btn02 picks the 16:9 ratio and leaves the panel hidden; tapping the ratio label is
        // what reopens it.
        activity.findViewById(R.id.size_btn02).performClick();
        assertEquals("Ratio: (16:9)", activity.ratioText.getText().toString());
        assertEquals(View.GONE, activity.fragmentContainer.getVisibility());

        activity.ratioText.performClick();
        assertEquals(View.VISIBLE, activity.fragmentContainer.getVisibility());
        // A size button stores the value as ratio:width:height, here 16:9:1280:720, and the label
        // switches from a ratio to a size.
        activity.findViewById(R.id.size_btn10).performClick();
        assertEquals("16:9:1280:720", AdConfigHolder.defaultRatio);
        assertEquals("Size:1280 x 720", activity.ratioText.getText().toString());
    }

    @Test
    public void serverBackgroundsShowAsSections() {
        BackgrounImageActivity activity = open(new Intent());

        // Loading runs off the main thread, so await polls for the first items; the extra two
        // seconds lets posted UI updates settle before sizes are read.
        await(() -> !activity.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(serverRule.server().requests.contains("/api/backgrounds?app=1"));
        // 13 categories, one empty
        assertEquals(12, activity.items.size());
        // items holds one Snap2 section per non-empty category, so 13 categories give 12 entries;
        // the adapter's own list also contains Snap2 entries, as at position 9.
        assertEquals("Gradient", ((Snap2) activity.items.get(0)).getText());
        assertEquals(Snap2.class, activity.adapter.items.get(9).getClass());
    }

    @Test
    public void galleryPickIsCroppedAndOpensEditor() throws Exception {
        BackgrounImageActivity activity = open(new Intent());
        // Choosing 16:9 first sets the crop ratio: the 400x400 pick comes back 400 wide and
        // 400*9/16 = 225 high, and 16:9 is passed on to the editor.
        activity.findViewById(R.id.size_btn02).performClick();
        Uri picked = Screens.writeImage(new File(activity.getFilesDir(), "pick.png"), 400, 400, Color.RED);

        // The pick is delivered under request 9072 and the crop's answer under 69, the codes this
        // activity listens for; the pick answer is what launches the crop.
        activity.onActivityResult(9072, Activity.RESULT_OK, new Intent().setData(picked));
        Activity crop = Screens.runCrop(Screens.startedCrop(activity).intent);
        activity.onActivityResult(69, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("16:9", editor.getStringExtra("ratio"));
        assertTrue(editor.getBooleanExtra("loadUserFrame", false));
        Bitmap profile = Screens.decode(Uri.parse(editor.getStringExtra("profile")));
        assertEquals(400, profile.getWidth());
        assertEquals(225, profile.getHeight());
        // A pixel inside the cropped area is still the picked red.
        assertEquals(Color.RED, profile.getPixel(200, 100));
    }

    @Test
    public void startedForResultReturnsTheCroppedImage() throws Exception {
        // With isStart the screen returns its crop instead of opening the editor, and the 121:80
        // ratio sets the crop: 300 wide gives 300*80/121 ≈ 198.3, stored as 198 pixels.
        BackgrounImageActivity activity = open(new Intent().putExtra("isStart", true).putExtra("ratio", "121:80"));
        Uri picked = Screens.writeImage(new File(activity.getFilesDir(), "pick.png"), 300, 300, Color.BLUE);

        activity.onActivityResult(9072, Activity.RESULT_OK, new Intent().setData(picked));
        Activity crop = Screens.runCrop(Screens.startedCrop(activity).intent);
        activity.onActivityResult(69, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("121:80", result.getStringExtra("ratio"));
        Bitmap profile = Screens.decode(Uri.parse(result.getStringExtra("profile")));
        assertEquals(300, profile.getWidth());
        assertEquals(198, profile.getHeight());
    }

    @Test
    public void solidColourIsCroppedInThatColourAtTheRatioTheScreenShows() {
        BackgrounImageActivity activity = open(new Intent());
        assertEquals("Ratio: (1:1)", activity.ratioText.getText().toString());

        // The colour dialog's positive button accepts its preset colour and starts a crop of a
        // solid image in that colour.
        activity.findViewById(R.id.btnColorPicker).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity crop = Screens.runCrop(Screens.startedCrop(activity).intent);

        Bitmap out = Screens.decode((Uri) shadowOf(crop).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        // At the default 1:1 ratio the solid image is 720 by 720.
        assertEquals(720, out.getWidth());
        assertEquals(720, out.getHeight());
        // the dialog's preset colour #4149b6 everywhere (JPEG keeps it within a few levels)
        for (int pixel : new int[]{out.getPixel(0, 0), out.getPixel(360, 360), out.getPixel(719, 719)}) {
            assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0x41) < 6
                    && Math.abs(Color.green(pixel) - 0x49) < 6 && Math.abs(Color.blue(pixel) - 0xb6) < 6);
        }
    }

    @Test
    public void failedRequestOffersRetry() {
        // Answering the backgrounds path with an empty 500 makes the load fail, so the error text
        // and Retry appear.
        serverRule.server().route("/api/backgrounds",
                exchange -> StandInServer.send(exchange, 500, "text/plain", new byte[0]));
        BackgrounImageActivity activity = open(new Intent());
        View root = activity.getWindow().getDecorView();

        await(() -> Screens.findText(root, "Retry") != null);
        TextView retry = Screens.findText(root, "Retry");
        assertNotNull(Screens.findText(root, "Network error please try again..."));
        // Counting recorded requests before the click shows that Retry really sends a new request.
        int before = serverRule.server().requests.size();
        retry.performClick();
        await(() -> serverRule.server().requests.size() > before);
    }
}

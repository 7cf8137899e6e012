/*
 * Tests StickerActivity against the rule's server, running real native graphics so that decoded
 * pixels can be compared. In the first test the list loads from /api/stickers?app=1, and tapping
 * the second sticker finishes with RESULT_OK and a result intent. That intent names a colour kind
 * and the path of a saved copy of the served image. In the second test the server fails first, the
 * screen shows a Retry control, and clicking it after the route switches to success fills the
 * list. Screens.await polls the condition while the main looper runs.
 */
package com.sk.thumbnailmaker.activity.stickeractivity;

import static com.sk.thumbnailmaker.activity.background.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.background.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import server.StandInServer;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActivityTest {
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    private static RecyclerView list(StickerActivity activity) {
        // overlay_artwork is the RecyclerView that holds the stickers.
        return activity.findViewById(R.id.overlay_artwork);
    }

    private static int count(StickerActivity activity) {
        RecyclerView list = list(activity);
        // The adapter stays null until the response arrives, and counting that as 0 lets await
        // keep polling instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void listsStickersAndReturnsTheTappedOne() throws Exception {
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // Six is the number of items the served sticker list yields.
        await(() -> count(activity) == 6);
        assertTrue(serverRule.server().requests.contains("/api/stickers?app=1"));
        // A view holder exists only once layout has bound position 1, and clicking before then
        // would dereference null.
        await(() -> list(activity).findViewHolderForAdapterPosition(1) != null);

        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sticker_image).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("colored", result.getStringExtra("st_color"));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("st_path"));
        // The path is relative to the working directory. Comparing width and the pixel at (128,
        // 128) ties the saved file to this served image, which must be at least 129 pixels on each
        // side.
        Bitmap served = BitmapFactory.decodeFile("stubs/server/data/sticker/green_square.png");
        assertEquals(served.getWidth(), saved.getWidth());
        assertEquals(served.getPixel(128, 128), saved.getPixel(128, 128));
    }

    @Test
    public void failedRequestOffersRetryThatLoadsTheList() throws Exception {
        byte[] stickers = Files.readAllBytes(new File("stubs/server/data/api/stickers.json").toPath());
        // A one-element array so the route lambda can read a flag the test flips later.
        boolean[] failing = {true};
        serverRule.server().route("/api/stickers", exchange -> {
            if (failing[0]) {
                StandInServer.send(exchange, 500, "text/plain", new byte[0]);
            } else {
                StandInServer.send(exchange, 200, "application/json", stickers);
            }
        });
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // Waits until the failed request has put a Retry view on screen, and only then looks it up
        // for clicking.
        await(() -> Screens.findText(root, "Retry") != null);
        TextView retry = Screens.findText(root, "Retry");
        assertNotNull(Screens.findText(root, "Network error please try again..."));
        // Flipped before the click, so the retried request gets the 200 reply with the real list.
        failing[0] = false;
        retry.performClick();
        await(() -> count(activity) == 6);
    }
}

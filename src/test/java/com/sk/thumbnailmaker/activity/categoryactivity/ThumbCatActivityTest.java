/*
 * Robolectric tests for the template list screen and the background picker. The list is served
 * over HTTP by the server that `serverRule` runs for each test. Some tests swap a route's handler
 * to shape the data, hold a download back, or fail a request. `await` drives the main looper while
 * background loads finish. Most tests open the screen with a ratio extra, wait for rows, tap one,
 * and check the request log, the downloaded files and the editor intent that was started.
 */
package com.sk.thumbnailmaker.activity.categoryactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.inapp.PrefsHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.StandInServerRule;
import thumbnail.image.ImageLoader;
import thumbnail.image.ImageRequest;

@RunWith(RobolectricTestRunner.class)
public class ThumbCatActivityTest {
    /**
     * Gives each test its own server, whose `requests` log and `route` overrides the tests below
     * read and change.
     */
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    /** The loaders are app-wide singletons; each test has a new application. */
    @After
    public void resetSingletons() {
        // Without these resets, a loader built for the previous test's application would serve the
        // next one.
        ImageLoader.instance = null;
        PrefsHelper.instance = null;
        Glide.tearDown();
    }

    /**
     * Polls up to 300 rounds; each round moves the main looper's clock 100 ms and sleeps 20 ms of
     * real time so network threads can progress, which gives at most 30 s of looper time. If the
     * condition still fails after that, the test fails with the message.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Opens the list at the 16:9 ratio, which is the ratio most tests use.
     */
    private static ThumbCatActivity open() {
        return open("16:9");
    }

    /**
     * Passes the ratio as the "ratio" extra and drives the activity through create, start and
     * resume with `setup()`.
     */
    private static ThumbCatActivity open(String ratio) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThumbCatActivity.class);
        intent.putExtra("ratio", ratio);
        return Robolectric.buildActivity(ThumbCatActivity.class, intent).setup().get();
    }

    @Test
    public void listsTemplatesTenAtATimeAndScrollingAddsTheNextPage() throws Exception {
        ThumbCatActivity activity = open();

        // 12 templates: the first page of 10 plus the loading row.
        await(() -> activity.adapter.getItemCount() == 11);
        // The first page is asked for at offset 0, with the ratio URL-encoded (16%3A9 for 16:9).
        assertTrue(serverRule.server().requests.contains("/api/templates?key=stand-in-key&app=1&offset=0&ratio=16%3A9"));
        // Twelve templates at ten a page is expected to make two pages.
        assertEquals(2, activity.pageCount);

        // A large scroll reaches the loading row, which should fetch the second page.
        activity.recyclerView.scrollBy(0, 10000);
        await(() -> activity.isLastPage);

        // Once the last page is in, the loading row is gone, so the count is exactly the 12
        // templates.
        assertEquals(12, activity.adapter.getItemCount());
        assertTrue(!activity.adapter.isLoadingAdded);
    }

    @Test
    public void fortyOneTemplatesAllShowOnceScrolledToTheEnd() throws Exception {
        // Builds 41 entries with post ids 1 to 41; a comma goes before every entry except the
        // first, so the JSON array stays valid.
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 41; i++) {
            data.append(i == 1 ? "" : ", ").append("{\"post_id\": ").append(i)
                    .append(", \"post_thumb\": \"").append(serverRule.server().url()).append("/template/gaming_1_thumb.png\"}");
        }
        // Every /api/templates request, whatever its offset, now gets these same 41 entries.
        serverRule.server().route("/api/templates", exchange -> StandInServer.send(exchange, 200, "application/json; charset=utf-8", ("{\"data\": [" + data + "]}").getBytes("UTF-8")));
        ThumbCatActivity activity = open();
        await(() -> activity.adapter.getItemCount() == 11);

        // 41 templates at ten a page is 10+10+10+10+1, so four scrolls after the first page should
        // reach the end; the bound of 4 keeps a stalled list from looping forever.
        for (int page = 1; page < 5 && !activity.isLastPage; page++) {
            activity.recyclerView.scrollBy(0, 100000);
            await(() -> !activity.isLoading);
        }

        assertTrue(activity.isLastPage);
        assertEquals(41, activity.adapter.getItemCount());
    }

    @Test
    public void templateTapDownloadsItAndOpensEditor() throws Exception {
        ThumbCatActivity activity = open();
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The progress dialog must already show right after the tap, before any looper time
        // passes.
        assertTrue(activity.progressDialog.isShowing());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Tapping the first row asks for that template by its post id, 301 here, with cat_id 0.
        assertTrue(serverRule.server().requests.contains("/api/template?key=stand-in-key&app=1&cat_id=0&post_id=301"));
        // The download leaves exactly two files in the app's .Resorces folder.
        assertEquals(2, new File(activity.getFilesDir(), ".Resorces").listFiles().length);
        assertTrue(!activity.progressDialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void templateWithAnImagelessStickerOpensWithEachImageOnItsOwnSticker() throws Exception {
        // A sticker entry whose image name is filled in through %s; the empty-image case gets ""
        // here.
        String sticker = "{\"st_image\": \"%s\", \"st_x_pos\": \"10\", \"st_y_pos\": \"20\", \"st_width\": \"25\","
                + " \"st_height\": \"45\", \"st_rotation\": \"0\", \"st_order\": \"1\", \"st_field2\": \"\"}";
        // Three stickers with the blank one in the middle, so an image would show up at index 1 if
        // images were handed to stickers without regard to the blank entry.
        String template = "{\"ratio\": \"16:9\", \"back_image\": \"" + serverRule.server().url() + "/template/gaming_2_thumb.png\", \"sticker_info\": ["
                + String.format(sticker, "template_star.png") + ", " + String.format(sticker, "") + ", "
                + String.format(sticker, "template_star.png") + "], \"text_info\": []}";
        serverRule.server().route("/api/template", exchange -> StandInServer.send(exchange, 200, "application/json; charset=utf-8", template.getBytes("UTF-8")));
        ThumbCatActivity activity = open();
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        ThumbnailCo opened = new Gson().fromJson(shadowOf(activity).getNextStartedActivity().getStringExtra("template"), ThumbnailCo.class);
        assertTrue(new File(opened.getSticker_info().get(0).getSt_image()).isFile());
        // The blank sticker keeps its empty image, while both of its neighbours point at files on
        // disk.
        assertEquals("", opened.getSticker_info().get(1).getSt_image());
        assertTrue(new File(opened.getSticker_info().get(2).getSt_image()).isFile());
    }

    @Test
    public void requestBuiltWhileATemplateDownloadsLeavesItsImagesInPlace() throws Exception {
        CountDownLatch secondRequestBuilt = new CountDownLatch(1);
        // Reads the star image from the server's data folder so the blocking handler can still
        // send the real bytes.
        byte[] star = Files.readAllBytes(new File(StandInServer.configuredDataDir(), "images/template_star.png").toPath());
        serverRule.server().route("/images/template_star.png", exchange -> {
            try {
                // Runs on the server's thread and stalls the star download until the second
                // request is built; the 10 s limit keeps a stuck test from hanging the server.
                secondRequestBuilt.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            StandInServer.send(exchange, 200, "image/png", star);
        });
        ThumbCatActivity activity = open();
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        File folder = new File(activity.getFilesDir(), ".Resorces");
        // One file in the folder means the template download is part way through and waiting on
        // the star.
        await(() -> folder.list() != null && folder.list().length == 1);
        // Builds a second image request over the same folder while the first download is still
        // running.
        new ImageRequest(null, new ArrayList(), folder.getPath(), null);
        // Releases the held star download so the first request can finish.
        secondRequestBuilt.countDown();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        ThumbnailCo opened = new Gson().fromJson(shadowOf(activity).getNextStartedActivity().getStringExtra("template"), ThumbnailCo.class);
        assertTrue(opened.getBack_image().endsWith(".png"));
        assertTrue(new File(opened.getSticker_info().get(0).getSt_image()).isFile());
        // The background and the sticker must end up as different files, so neither download
        // overwrote or removed the other.
        assertTrue(!opened.getBack_image().equals(opened.getSticker_info().get(0).getSt_image()));
    }

    @Test
    public void listsOnlyTheAskedRatiosTemplatesEachWithItsOwnDesign() throws Exception {
        ThumbCatActivity activity = open("1:1");
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The 1:1 list shows three rows.
        assertEquals(3, activity.adapter.getItemCount());

        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("1:1", started.getStringExtra("ratio"));
        // The second row's design is what gets opened, which shows that each row carries its own
        // template.
        assertTrue(started.getStringExtra("template").contains("Square 2"));
    }

    @Test
    public void failedKeyRequestShowsRetryThatAsksAgain() throws Exception {
        // Every key request now fails with HTTP 500 and an empty body.
        serverRule.server().route("/api/key", exchange -> StandInServer.send(exchange, 500, "text/plain", new byte[0]));
        ThumbCatActivity activity = open();

        // The snackbar's action view only exists once the error snackbar is shown.
        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        assertEquals("Network error please try again...",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The retry triggers exactly one more key request, two in all.
        await(() -> serverRule.server().requests.stream().filter(r -> r.startsWith("/api/key")).count() == 2);
        // The retry fails too, so no templates and no loading row get added.
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void selectionCategoriesShowsItsGridAndReturnsTheTappedBackground() throws Exception {
        SelectionCategories activity = Robolectric.buildActivity(SelectionCategories.class).setup().get();
        // Waits until the picker's grid has laid out its four cells.
        await(() -> activity.recyclerView.getChildCount() == 4);

        // Taps the image inside the third cell (position 2).
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(com.sk.thumbnailmaker.R.id.img).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The third cell answers with selection_bg3 in the "drawable" extra; 0 would mean the
        // extra is missing.
        assertEquals(com.sk.thumbnailmaker.R.drawable.selection_bg3, shadowOf(activity).getResultIntent().getIntExtra("drawable", 0));
    }
}

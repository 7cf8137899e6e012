/*
 * Runs the image search screen against the server from StandInServerRule on a small 240x300 dp
 * portrait screen, where only a few results fit and scrolling reaches the next page. online gives
 * the active network Wi-Fi capabilities before each test, so the app sees itself as connected.
 * search starts the screen with an ACTION_SEARCH intent carrying the query and a 1280:720 ratio,
 * and results are read through the grid's ImageAdapter. Results arrive from other threads, so
 * checks wait with Screens.await.
 */
package com.sk.thumbnailmaker.activity.background;

import static com.sk.thumbnailmaker.activity.background.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import imagesearch.ImageAdapter;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h300dp-port")
public class SearchBackgroundActivityTest {
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    @Before
    public void online() {
        // Robolectric's ConnectivityManager shadow lets the test attach Wi-Fi capabilities to the
        // current active network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    private static SearchBackgroundActivity search(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query).putExtra("ratio", "1280:720");
        return Robolectric.buildActivity(SearchBackgroundActivity.class, intent).setup().get();
    }

    private static ImageAdapter adapter(SearchBackgroundActivity activity) {
        return (ImageAdapter) ((RecyclerView) activity.findViewById(R.id.rvPosters)).getAdapter();
    }

    @Test
    public void queryListsTheMatchingImagesAndPagesOnScroll() {
        SearchBackgroundActivity activity = search("sky");
        // The sky query yields four results from the server, each URL under /search-images/sky_.
        await(() -> adapter(activity).getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(adapter(activity).getItem(i).getUrl().contains("/search-images/sky_"));
        }

        ((RecyclerView) activity.findViewById(R.id.rvPosters)).scrollBy(0, 2000);
        // Scrolling 2000 px past the end requests the next page with ijn=1 and start=100. The
        // non-null check waits for the fifth item itself, not just for the count to reach five.
        await(() -> adapter(activity).getItemCount() == 5 && adapter(activity).getItem(4) != null);

        assertTrue(serverRule.server().requests.stream().anyMatch(r -> r.contains("ijn=1") && r.contains("start=100")));
        assertTrue(adapter(activity).getItem(4).getUrl().endsWith("sky_sunset.png"));
    }

    @Test
    public void queryWithoutMatchShowsNothing() {
        SearchBackgroundActivity activity = search("zebra");
        // Waiting for the zebra request and then for the loading indicator to hide means the empty
        // count is read after the search finished, not before it began.
        await(() -> serverRule.server().requests.stream().anyMatch(r -> r.contains("q=zebra")));
        await(() -> activity.findViewById(R.id.loading_indicator_main_grid).getVisibility() == View.GONE);
        assertEquals(0, adapter(activity).getItemCount());
    }

    @Test
    public void pickIsCroppedAndOpensEditor() {
        SearchBackgroundActivity activity = search("sea");
        await(() -> adapter(activity).getItemCount() == 1);
        RecyclerView grid = activity.findViewById(R.id.rvPosters);
        // The clicked result is fetched before cropping, so await waits until the crop launch is
        // recorded.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = Screens.startedCrop(activity);
        android.app.Activity cropper = Screens.runCrop(crop.intent);
        // receiveResult sends the crop's answer through the activity's normal result handling.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap profile = Screens.decode(Uri.parse(editor.getStringExtra("profile")));
        // the 480x270 image cropped to 1280:720 keeps its size
        assertEquals("480:270", editor.getStringExtra("ratio"));
        // The ratio passed on is the cropped image's size, not the 1280:720 that was requested.
        assertEquals(480, profile.getWidth());
        assertEquals(270, profile.getHeight());
        // The search screen finishes once it has handed off to the editor.
        assertTrue(activity.isFinishing());
    }
}

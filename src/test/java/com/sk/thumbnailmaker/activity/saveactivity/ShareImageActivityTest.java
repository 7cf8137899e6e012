/*
 * Robolectric tests of the share screen: writeImage saves a 300x200 PNG into the app's files
 * folder and stores isRated 1 before each test, and open starts ShareImageActivity on that file's
 * path with way Gallery. The tests check the path and size labels, sharing through the app's
 * FileProvider, the toast when WhatsApp is absent, the home button and the rating handling.
 * ShareImageActivityTwo is tested separately because it takes a parcelable content Uri instead of
 * a path string.
 */
package com.sk.thumbnailmaker.activity.saveactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import app.inapp.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {
    private Context context;
    private File image;

    @Before
    public void writeImage() throws Exception {
        // FileProvider keeps the roots it parsed in a static map; each test has a new data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it is made accessible before the static field is read with a null
        // receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        context = RuntimeEnvironment.getApplication();
        image = new File(context.getFilesDir(), "Photo_1.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A single solid colour compresses to a small PNG, keeping the file under the 1000 KB
        // bound used below.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // commit writes synchronously, so the activity sees the value;
        // highRatingOpensStoreAndIsRemembered sets it back to 0 to cover the rating path.
        PrefsHelper.getInstance(context).prefs.edit().putInt("isRated", 1).commit();
    }

    private ShareImageActivity open() {
        Intent intent = new Intent(context, ShareImageActivity.class)
                .putExtra("uri", image.getAbsolutePath()).putExtra("way", "Gallery");
        return Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
    }

    @Test
    public void shareSendsTheImageThroughTheProvider() throws Exception {
        ShareImageActivity activity = open();
        assertEquals(image.getAbsolutePath(), ((TextView) activity.findViewById(R.id.txt_path)).getText().toString());
        assertTrue(image.length() < 1000_000);
        // The size label is whole kilobytes by integer division of the byte count by 1000: a
        // 1500-byte file shows "1 KB".
        assertEquals(image.length() / 1000 + " KB", ((TextView) activity.findViewById(R.id.txt_size)).getText().toString());

        activity.findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its stream must be a content Uri
        // from the app's provider, and reading it through the resolver yields the file's exact
        // bytes.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sk.thumbnailmaker.provider", stream.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void whatsappMissingShowsToast() {
        ShareImageActivity activity = open();
        activity.findViewById(R.id.btnShareWhatsapp).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        // No intent is started when WhatsApp is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeOpensMainActivity() {
        ShareImageActivity activity = open();
        activity.findViewById(R.id.img_home).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP is checked with a mask because other flags may be set as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void highRatingOpensStoreAndIsRemembered() {
        PrefsHelper.getInstance(context).prefs.edit().putInt("isRated", 0).commit();
        ShareImageActivity activity = open();

        // A rating of 2 neither opens the store nor changes isRated; a rating of 5 opens the
        // market page and stores 1.
        activity.onRatingSelected(2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, PrefsHelper.getInstance(context).prefs.getInt("isRated", 0));

        activity.onRatingSelected(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.sk.thumbnailmaker", store.getDataString());
        assertEquals(1, PrefsHelper.getInstance(context).prefs.getInt("isRated", 0));
    }

    @Test
    public void twinOpensOnParcelableUri() {
        // The Uri comes from the same provider authority the app uses, because
        // ShareImageActivityTwo expects a parcelable Uri.
        Uri uri = FileProvider.getUriForFile(context, "com.sk.thumbnailmaker.provider", image);
        Intent intent = new Intent(context, ShareImageActivityTwo.class).putExtra("uri", uri);
        ShareImageActivityTwo activity = Robolectric.buildActivity(ShareImageActivityTwo.class, intent).setup().get();
        assertEquals(uri.toString(), ((TextView) activity.findViewById(R.id.txt_path)).getText().toString());
        // The path label shows the Uri's string form, and the image view gets a drawable decoded
        // from it.
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.image)).getDrawable());

        activity.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void twinWithoutUriFinishes() {
        // An intent with no uri extra makes the activity show the picUpImg toast and finish.
        ShareImageActivityTwo activity = Robolectric.buildActivity(ShareImageActivityTwo.class,
                new Intent(context, ShareImageActivityTwo.class)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.picUpImg), ShadowToast.getTextOfLatestToast());
    }
}

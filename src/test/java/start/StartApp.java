/*
 * Launches the app's first screens against the local server and captures the screen that is
 * reached. It sets AdConfigHolder's static base URLs directly and never restores them, unlike
 * StandInServerRule. It waits for Splash to start a screen, builds that screen from the same
 * intent, gives it a fixed second to settle, then draws its decor view to a PNG. The server is
 * stopped in finally, whatever step fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sk.thumbnailmaker.activity.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;
import thumbnail.image.AdConfigHolder;

/**
 * The README's start command: runs the app under Robolectric from Splash with the stand-in server
 * (on the configured port), follows the screen Splash opens, prints the activity reached and saves
 * a PNG of its window (system property start.png, default target/start-screen.png). Not part of
 * the test suite (its name does not end in Test); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Uses the no-argument start with its configured port, not the rule's start(0).
        StandInServer server = StandInServer.start();
        try {
            AdConfigHolder.baseUrl = server.url();
            AdConfigHolder.imageBaseUrl = server.url() + "/images/";
            System.out.println("Stand-in server at " + server.url());

            Activity current = Robolectric.buildActivity(Splash.class).setup().get();
            System.out.println("Started: " + current.getClass().getName());
            Intent next = null;
            // Up to 400 rounds of 25 ms, about ten seconds. getNextStartedActivity removes the
            // intent from the queue, and if none appears, Splash itself is captured.
            for (int i = 0; i < 400 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(25);
                }
            }
            if (next != null) {
                // asSubclass throws if the started component is not an Activity, instead of
                // failing later with a raw type.
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Building from the intent itself gives the next screen any extras Splash
                // attached.
                current = Robolectric.buildActivity(type, next).setup().get();
                // A fixed second of idling with no condition, giving the reached screen's own
                // loads time to post back before capture.
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(25);
                }
            }
            System.out.println("Reached: " + current.getClass().getName());

            View root = current.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, which a window that never laid out
            // reports, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The start.png system property sets the output path, with target/start-screen.png as
            // the default.
            File png = new File(System.getProperty("start.png", "target/start-screen.png"));
            // The parent of the absolute file is never null, unlike that of a bare relative name;
            // mkdirs creates any folders that are missing.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved: " + png.getAbsolutePath());
        } finally {
            // Stopping here frees the port even if building, drawing or writing throws.
            server.stop();
        }
    }
}

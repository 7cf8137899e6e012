package app.inapp;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    @Test
    public void putBooleanIsRead() {
        PrefsHelper h = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        h.putBoolean("x", true);
        assertTrue(h.prefs.getBoolean("x", false));
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }
}

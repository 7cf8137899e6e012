package launch;

import androidx.lifecycle.Observer;

import com.sk.thumbnailmaker.activity.model.Advertise;
import com.sk.thumbnailmaker.activity.splash.Splash;

import thumbnail.image.AdConfigHolder;

/**
 * Watches Splash's view model. Kind 0 gets the fetched config, stores it in AdConfigHolder and
 * moves on; kind 1 gets the request's error text and moves on all the same. Both post through the
 * activity's handler, whose callbacks are dropped when Splash is destroyed.
 */
public final class SplashObserver implements Observer<Object> {
    public final Splash activity;
    public final int kind;

    public SplashObserver(Splash activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                if (value != null) {
                    AdConfigHolder.config = (Advertise) value;
                }
                break;
            default:
                break;
        }
        Splash splash = this.activity;
        if (splash.getHandler() != null) {
            splash.getHandler().post(splash::openMainActivity);
        } else {
            splash.openMainActivity();
        }
    }
}

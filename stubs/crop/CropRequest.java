// Stand-in for uCrop's UCrop request under its renamed name (of, withOptions, withAspectRatio, start).
package crop;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

public class CropRequest {
    protected final UCrop request;

    protected CropRequest(UCrop request) {
        this.request = request;
    }

    public static CropRequest of(Uri source, Uri destination) {
        return new CropRequest(UCrop.of(source, destination));
    }

    public CropRequest withOptions(UCrop.Options options) {
        request.withOptions(options);
        return this;
    }

    public CropRequest withAspectRatio(int x, int y) {
        request.withAspectRatio(x, y);
        return this;
    }

    /** Nothing to prepare in the stand-in: the request is complete once built. */
    public CropRequest prepare() {
        return this;
    }

    public void start(Activity activity) {
        request.start(activity);
    }
}

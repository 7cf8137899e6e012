// Stand-in for uCrop's UCrop request under its obfuscated name: a = of, e = withOptions,
// c = withAspectRatio, b = start.
package ab;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import crop.CropRequest;

/** The same request as crop.CropRequest, but with a float aspect ratio. */
public class c_2 extends CropRequest {
    private c_2(UCrop request) {
        super(request);
    }

    public static c_2 a(Uri source, Uri destination) {
        return new c_2(UCrop.of(source, destination));
    }

    public c_2 e(UCrop.Options options) {
        withOptions(options);
        return this;
    }

    public c_2 c(float x, float y) {
        request.withAspectRatio(x, y);
        return this;
    }

    public void b(Activity activity) {
        start(activity);
    }
}

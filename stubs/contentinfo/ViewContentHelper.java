// Stand-in for androidx.core's ViewCompat.performReceiveContent: hands platform content to the view.
package contentinfo;

import android.view.ContentInfo;
import android.view.View;

public final class ViewContentHelper {
    private ViewContentHelper() {
    }

    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}

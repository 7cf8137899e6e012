// Stand-in for androidx.core's InputContentInfoCompat implementation: the content URI, description and link, and the permission request.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}

// Stand-in for androidx.core's ContentInfoCompat builder interface: setLinkUri, setExtras, build.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ColorPickListener {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    Object build();
}

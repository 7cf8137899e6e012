// Stand-in for androidx.core's ContentInfoCompat builder below API 31: the fields it collects.
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class LegacyContentInfoBuilder implements ColorPickListener {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Returns the builder itself, whereas androidx builds a new ContentInfoCompat.
     */
    @Override
    public Object build() {
        return this;
    }
}

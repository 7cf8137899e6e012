// Stand-in for androidx.core's ContentInfoCompat builder on API 31+: wraps the platform ContentInfo.Builder.
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlatformContentInfoBuilder implements ColorPickListener {
    private final ContentInfo.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Returns the bare platform ContentInfo, whereas androidx wraps it in ContentInfoCompat.
     */
    @Override
    public Object build() {
        return builder.build();
    }
}

// Stand-in for androidx.core's InputContentInfoCompat implementation on API 25+: wraps the platform InputContentInfo.
package w0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import inputmethod.InputContentInfoImpl;

/**
 * Unlike androidx's API 25 version, this stub offers no releasePermission.
 */
public final class e_2 implements InputContentInfoImpl {
    private final InputContentInfo info;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object getInputContentInfo() {
        return info;
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }
}

// Stand-in for androidx.core's FontProvider content query wrapper: query and close.
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selection);

    void close();
}

// Stand-in for androidx.core's FontProvider content query wrapper: g = query, close.
package p0;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    Cursor g(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}

// Stand-in for androidx.core's FontsContractCompat.FontInfo: a = the font uri, e = the result code.
package p0;

import android.net.Uri;

public class g_2 {
    public Uri a;
    public int e;
}

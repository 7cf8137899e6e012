// Stand-in for emoji2's default config factory: u = its context.
package j4;

import android.content.Context;

public class c_2 {
    public Context u;
}

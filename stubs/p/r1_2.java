// Stand-in for the view an AutoScrollHelper drives (shrunk name); only its View calls are used.
package p;

import android.content.Context;
import android.view.View;

public class r1_2 extends View {
    public r1_2(Context context) {
        super(context);
    }
}

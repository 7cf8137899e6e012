// Stand-in for a repeating click listener: the handler, interval, view and click listener TaskDispatcher case 6 uses.
package touch;

import android.os.Handler;
import android.view.View;

public class RepeatClickListener {
    public Handler handler;
    public long interval;
    public View.OnClickListener clickListener;
    public View view;
}

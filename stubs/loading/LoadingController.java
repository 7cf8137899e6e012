// Stand-in for a paged list's loading footer controller: finished, refresh and its context.
package loading;

import android.content.Context;

public abstract class LoadingController {
    public Context context;
    public boolean finished;

    public abstract void refresh();
}

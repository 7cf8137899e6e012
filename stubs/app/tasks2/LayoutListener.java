// Stand-in for the unidentified library holder TaskRunnable's case 0 removes a listener from.
package app.tasks2;

import java.util.ArrayList;

public class LayoutListener {
    public final Listeners listeners = new Listeners();

    public static final class Listeners extends ArrayList<Object> {
        public void removeListener(Object listener) {
            remove(listener);
        }
    }
}

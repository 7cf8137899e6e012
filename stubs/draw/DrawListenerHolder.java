// Stand-in for a first-draw listener: the view it watches and the shared state it marks ready.
package draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class DrawListenerHolder implements ViewTreeObserver.OnDrawListener {
    public View view;
    public final State state = new State();

    @Override
    public void onDraw() {
    }

    public static final class State {
        public boolean ready;
        public final List<Object> items = new ArrayList<>();
    }
}

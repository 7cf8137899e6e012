// Stand-in for RecyclerView.OnItemTouchListener under its shrunk names: a is onTouchEvent, b
// onInterceptTouchEvent.
package h2;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface n0 extends RecyclerView.OnItemTouchListener {
    void a(RecyclerView recyclerView, MotionEvent event);

    boolean b(RecyclerView recyclerView, MotionEvent event);

    @Override
    default boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return b(rv, e);
    }

    @Override
    default void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        a(rv, e);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

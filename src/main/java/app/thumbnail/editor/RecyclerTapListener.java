/*
 * Turns single taps on RecyclerView children into adapter positions. Each event that lands on a
 * child goes to a GestureDetector driven by SingleTapListener. When the detector reports a single
 * tap-up, the child's adapter position is passed to ItemTapCallback.
 */
package app.thumbnail.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
  public final ItemTapCallback listener;
  public final GestureDetector detector;

  public RecyclerTapListener(ThumbnailActivity context, ItemTapCallback itemClickListener) {
    this.listener = itemClickListener;
    this.detector = new GestureDetector(context, new SingleTapListener());
  }

  @Override
  public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {

  }

  @Override
  public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent me) {
    boolean res = false;
    View childView = rv.findChildViewUnder(me.getX(), me.getY());
    if (childView != null && detector.onTouchEvent(me)) {
      // This can be -1 if the child is being removed, and the callback receives that value
      // unchanged.
      int adapterPosition = rv.getChildAdapterPosition(childView);
      listener.onItemSelected(adapterPosition);
    }
    // res is never set to true, so the list never takes over the gesture and the children still
    // receive their own touches.
    return res;
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}

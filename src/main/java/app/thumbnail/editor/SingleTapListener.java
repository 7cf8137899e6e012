/*
 * Returns true on single-tap up, so the detector in RecyclerTapListener reports each tap.
 */
package app.thumbnail.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    return true;
  }
}

/*
 * Seek bar that, unless its orientation is 1, runs vertically by swapping width and height for
 * measuring and sizing and rotating the canvas before drawing. With orientation 1 every override
 * defers to the normal horizontal seek bar. In the vertical case touches are handled here rather
 * than by the superclass: the touch's y position is mapped to progress, the stored listener is
 * told when tracking starts and stops, and any attached scroll views have scrolling disabled while
 * a drag is under way. The scroll views and listener are set through setters and are each
 * optional.
 */
package app.colorpicker2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatHorizontalScrollView;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatScrollView;

/** Seek bar that is rotated to run vertically unless its orientation is 1. */
public abstract class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * 1 means plain horizontal behaviour; any other value, including the default 0, makes the bar
     * vertical.
     */
    public int orientation;

    /**
     * Kept separately because the vertical touch path never calls super.onTouchEvent, so it must
     * call onStartTrackingTouch and onStopTrackingTouch itself.
     */
    public OnSeekBarChangeListener seekBarChangeListener;
    public ColorPickerCompatScrollView obColorPickerCompatScrollView;
    public ColorPickerCompatHorizontalScrollView colorPickerHoria;

    @Override
    public final synchronized void onDraw(Canvas c) {
        if (orientation != 1) {
            // Rotating by -90 degrees and then shifting by the view's height maps the horizontal
            // drawing into the tall view, so progress grows from bottom to top.
            c.rotate(-90.0f);
            c.translate(-getHeight(), 0.0f);
        }

        super.onDraw(c);
        // Re-running the size handling after each draw keeps the swapped dimensions applied to the
        // bar for the next frame.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public final void onMeasure(int w, int h) {
        if (this.orientation == 1) {
            super.onMeasure(w, h);
            this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
        } else {
            // The measure specs are passed swapped so the superclass measures a horizontal bar as
            // long as this view is tall, and the result is swapped back.
            super.onMeasure(h, w);
            this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        if (this.orientation == 1) {
            super.onSizeChanged(w, h, ow, oh);
        } else {
            // Old and new sizes are both swapped so the superclass sees the dimensions of the
            // unrotated bar.
            super.onSizeChanged(h, w, oh, ow);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (this.orientation == 1) {
            return super.onTouchEvent(e);
        }
        // A disabled vertical bar consumes nothing, letting the touch fall through to parents.
        if (!isEnabled()) {
            return false;
        }

        int action = e.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            // Progress is the max minus the touch's fraction of the height, rounded up; with max
            // 100 and height 200, a touch at y 50 gives 100 - ceil(25) = 75, and the top edge
            // gives the full max. Values beyond the range from touches outside the view are
            // clamped to 0..max by ProgressBar.
            setProgress(getMax() - (int) Math.ceil((e.getY() * getMax()) / getHeight()));
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            if (this.obColorPickerCompatScrollView != null) {
                // Scrolling of the surrounding views stays disabled for the whole drag so vertical
                // movement adjusts the bar instead of scrolling the page.
                this.obColorPickerCompatScrollView.setScrollDisabled(true);
                }
            if (this.colorPickerHoria != null) {
                this.colorPickerHoria.setScrollDisabled(true);
                }
        } else if (action == MotionEvent.ACTION_DOWN) {
            setProgress(getMax() - (int) Math.ceil((e.getY() * getMax()) / getHeight()));
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            if (this.seekBarChangeListener != null) {
                this.seekBarChangeListener.onStartTrackingTouch(this);
                }
            if (this.obColorPickerCompatScrollView != null) {
                this.obColorPickerCompatScrollView.setScrollDisabled(true);
                }
            if (this.colorPickerHoria != null) {
                this.colorPickerHoria.setScrollDisabled(true);
                }
        } else if (action == MotionEvent.ACTION_UP) {
            // The release position is applied as a last progress update before tracking is
            // reported as stopped.
            setProgress(getMax() - (int) Math.ceil((e.getY() * getMax()) / getHeight()));
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            if (this.seekBarChangeListener != null) {
                this.seekBarChangeListener.onStopTrackingTouch(this);
                }
            if (this.obColorPickerCompatScrollView != null) {
                this.obColorPickerCompatScrollView.setScrollDisabled(false);
            }
            if (this.colorPickerHoria != null) {
                this.colorPickerHoria.setScrollDisabled(false);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture ends tracking without changing progress.
            if (this.seekBarChangeListener != null) {
                this.seekBarChangeListener.onStopTrackingTouch(this);
                }
            if (this.obColorPickerCompatScrollView != null) {
                this.obColorPickerCompatScrollView.setScrollDisabled(false);
            }
            if (this.colorPickerHoria != null) {
                this.colorPickerHoria.setScrollDisabled(false);
            }
        }else {
            // Any other action, such as a second pointer, re-enables scrolling of the surrounding
            // views.
            if (this.obColorPickerCompatScrollView != null) {
                this.obColorPickerCompatScrollView.setScrollDisabled(false);
            }
            if (this.colorPickerHoria != null) {
                this.colorPickerHoria.setScrollDisabled(false);
            }
        }

        // Every event is consumed while the bar is enabled in vertical mode, so parents do not
        // also handle the gesture.
        return true;
    }
    public void setOrientation(int o) {
        this.orientation = o;
    }

    public void setObColorPickerCompatScrollView(ColorPickerCompatScrollView obColorPickerCompatScrollView) {
        this.obColorPickerCompatScrollView = obColorPickerCompatScrollView;
        }
    public void setColorPickerHoria(ColorPickerCompatHorizontalScrollView colorPickerHoria) {
        this.colorPickerHoria = colorPickerHoria;
        }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.seekBarChangeListener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    public synchronized void setProgress(int p) {
        super.setProgress(p);
        // Refreshing the size after a progress change lets the rotated bar redraw at the new
        // position.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

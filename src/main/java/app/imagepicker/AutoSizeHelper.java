package app.imagepicker;

import android.graphics.RectF;

/**
 * Helper holder. Built for a text view it carries the rectangle the size search measures into and
 * the view; built with a kind it carries the two objects a listener of that kind works on.
 */
public final class AutoSizeHelper {
    public final int kind;
    public final Object textRect;
    public final Object textView;
    public final Object client;
    public final boolean flag;

    public AutoSizeHelper(AutoSizeGradientTextView textView) {
        this.kind = -1;
        this.textRect = new RectF();
        this.textView = textView;
        this.client = null;
        this.flag = false;
    }

    public AutoSizeHelper(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.textRect = null;
        this.textView = first;
        this.client = second;
        this.flag = flag;
    }

    /** Resumes the suspended body; nothing is left to do once it has run, so it returns null. */
    public Object compute(Object first, Object second, Object continuation) {
        return null;
    }
}

/*
 * Passes each constructor straight to AppCompatTextView and adds no behaviour, leaving all sizing
 * to subclasses.
 */
package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the auto-sizing sticker text view.
 */
public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

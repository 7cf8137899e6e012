/*
 * Keeps a view's padding equal to a fixed base plus the current insets of the selected types.
 */
package app.inapp;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * The base padding is captured once, and each dispatch starts again from it, so repeated
     * insets never add up. A base top of 16 with an inset top of 24 gives 40 on every dispatch.
     */
    public final int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public PaddingInsetsListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // Adds the current insets of the selected types to the base padding.
        Insets barInsets = insets.getInsets(135);
        v.setPadding(
                paddingLeft + barInsets.left,
                paddingTop + barInsets.top,
                paddingRight + barInsets.right,
                paddingBottom + barInsets.bottom);

        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
}

/*
 * Click listener that ignores every click and performs no action.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener7 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Empty - no action
    }
}

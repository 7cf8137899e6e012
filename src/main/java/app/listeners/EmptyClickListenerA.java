/*
 * View click handler whose onClick does nothing when called.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListenerA implements View.OnClickListener {
    @Override
    public void onClick(View view) { }
}

/*
 * View click handler whose onClick has no body, so nothing happens.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListenerD implements View.OnClickListener {
    @Override
    public void onClick(View view) { }
}

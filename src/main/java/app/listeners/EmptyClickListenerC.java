/*
 * Click handler for a view that takes no action at all.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListenerC implements View.OnClickListener {
    @Override
    public void onClick(View view) { }
}

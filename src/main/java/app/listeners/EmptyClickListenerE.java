/*
 * Click handler that leaves the view and app untouched.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListenerE implements View.OnClickListener {
    @Override
    public void onClick(View view) { }
}

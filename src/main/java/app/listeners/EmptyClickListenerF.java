/*
 * View click handler that does nothing whenever it is called.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListenerF implements View.OnClickListener {
    @Override
    public void onClick(View view) { }
}

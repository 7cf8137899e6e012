/*
 * View click handler that ignores every click; onClick is empty.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListenerB implements View.OnClickListener {
    @Override
    public void onClick(View view) { }
}

/*
 * Reports the result of a restore on the purchase screen. On success it shows a snackbar on the
 * fab when the fab exists, then calls showOwnedPlan to lock the screen to the owned plan.
 * Otherwise it shows a no-purchase snackbar, or nothing if the fab is null.
 */
package app.inapp;

import app.restore.RestoreConnectionListener;

public final class RestoreResultRunnable implements Runnable {
    public final RestoreConnectionListener owner;
    public final boolean restoreSucceeded;

    public RestoreResultRunnable(RestoreConnectionListener owner, boolean restoreSucceeded) {
        this.owner = owner;
        this.restoreSucceeded = restoreSucceeded;
    }

    @Override
    public final void run() {
        InAppFragment fragment = (InAppFragment) owner.fragment;
        if (restoreSucceeded) {
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton button = fragment.fab;
            if (button != null) {
                com.google.android.material.snackbar.Snackbar.make(button, "Successfully restored", -1).show();
            }
            // This runs even when the fab is null, because showOwnedPlan needs only purchasesMap
            // and the plan views.
            InAppFragment.showOwnedPlan(fragment);
            return;
        }
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton button = fragment.fab;
        if (button == null) {
            return;
        }
        com.google.android.material.snackbar.Snackbar.make(button, "Oops, No purchase found.", -1).show();
    }
}

/*
 * Acts on an InAppFragment when posted. Action 0 tells the fragment's listener, if one is set,
 * that a purchase finished. Any other action shows the owned plan.
 */
package app.inapp;

public final class ActionRunnable implements Runnable {
    public final InAppFragment target;
    public final int action;

    public ActionRunnable(InAppFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (target.getListener() != null) target.getListener().onPurchaseDone();
                break;
            default:
                InAppFragment.showOwnedPlan(target);
                break;
        }
    }
}

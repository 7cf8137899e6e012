/*
 * Acknowledges the purchases from a result and then signals that it is done. When result.a is 0
 * and the list is non-null, it passes the client, the purchases and the restored flag to
 * acknowledgePurchases, and then onDone runs. Both mode branches run the same steps.
 */
package app.inapp;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseCallback implements s3.l_2 {
    public final s3.d_2 billingClient;
    public final Runnable onDone;
    public final int mode;
    public final AtomicBoolean restored;

    public PurchaseCallback(s3.d_2 billingClient, AtomicBoolean restored, Runnable onDone, int mode) {
        this.mode = mode;
        this.billingClient = billingClient;
        this.restored = restored;
        this.onDone = onDone;
    }

    @Override
    public final void a(s3.g_2 result, List purchases) {
        switch (mode) {
            case 0:
                if (result.a == 0 && purchases != null) {
                    InAppFragment.acknowledgePurchases(billingClient, purchases, restored);
                }
                // onDone is skipped if acknowledgePurchases throws on a null token.
                onDone.run();
                return;
            default:
                if (result.a == 0 && purchases != null) {
                    InAppFragment.acknowledgePurchases(billingClient, purchases, restored);
                }
                onDone.run();
                return;
        }
    }
}

package app.restore;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.inapp.DispatchRunnable2;
import app.inapp.InAppFragment;
import app.inapp.PurchaseCallback;
import app.inapp.RestoreResultRunnable;

/**
 * Connection listener of the restore (fab) client. Once connected it asks for the owned one-time
 * products and subscriptions; DispatchRunnable2 kind 0 stores the outcome and reports it when both
 * answers are in. Without billing the restore reports that no purchase was found.
 */
public final class RestoreConnectionListener implements BillingClientStateListener {
    public final InAppFragment fragment;
    public final int mode;
    public final s3.d_2 client;

    public RestoreConnectionListener(InAppFragment fragment, int mode, s3.d_2 client) {
        this.fragment = fragment;
        this.mode = mode;
        this.client = client;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != 0) {
            fragment.mainHandler.post(new RestoreResultRunnable(this, false));
            return;
        }
        String[] productTypes = {"inapp", "subs"};
        AtomicInteger pending = new AtomicInteger(productTypes.length);
        AtomicBoolean restored = new AtomicBoolean(false);
        for (int i = 0; i < productTypes.length; i++) {
            s3.a_2 request = new s3.a_2();
            request.a = productTypes[i];
            client.R(request.a(), new PurchaseCallback(client, restored, new DispatchRunnable2(this, pending, restored, 0), i));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}

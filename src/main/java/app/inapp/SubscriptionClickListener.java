/*
 * Click handler that, once any purchase is known, opens the store's subscription-management page
 * for one plan of this package. The plan number picks the product id: 1, 2 and 3 give the one-,
 * three- and six-month ids, and any other value gives the one-year id.
 */
package app.inapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sk.thumbnailmaker.R;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final InAppFragment host;
    public final int plan;

    public SubscriptionClickListener(InAppFragment host, int plan) {
        this.host = host;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when purchasesMap is null or empty.
        if (host.purchasesMap != null && host.purchasesMap.size() > 0) {
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                    + (plan == 1 ? "thumbnailmaker_app_one_month" :
                    plan == 2 ? "thumbnailmaker_app_three_month" :
                            plan == 3 ? "thumbnailmaker_app_six_month" : "thumbnailmaker_app_one_year") +
                    "&package=" + host.hostActivity.getPackageName());

            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            ActivityInfo activityInfo = intent.resolveActivityInfo(host.hostActivity.getPackageManager(), PackageManager.GET_META_DATA);
            // Starts the intent only when it resolves to an exported activity. Otherwise it shows
            // the no-app error toast.
            if (activityInfo != null && activityInfo.exported) {
                host.hostActivity.startActivity(intent);
            } else {
                Toast.makeText(host.hostActivity, host.hostActivity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

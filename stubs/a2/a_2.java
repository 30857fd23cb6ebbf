// Stand-in for Play Billing's BillingClient (called a2.a_2 by the code): the client the settings screen holds.
package a2;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

public abstract class a_2 {
    /** Starts the store's purchase flow for one SKU (launchBillingFlow). */
    public abstract e_2 c(Activity activity, SkuDetails details);
}

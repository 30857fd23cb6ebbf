// Stand-in for Play Billing's SkuDetails: the product id and type of one SKU the store answered.
package com.android.billingclient.api;

public class SkuDetails {
    /** Product id. */
    public final String a;
    /** SKU type ("inapp" or "subs"). */
    public final String b;

    public SkuDetails(String productId, String type) {
        a = productId;
        b = type;
    }
}

/*
 * Answers a billing callback on the settings fragment's billing client. When the result's a is 0,
 * it asks that client for details of the single in-app SKU "fcacs0", with a SkuDetailsCallback
 * wrapping this listener as the receiver. Otherwise the listener's f is called here with a result
 * and null details.
 */
package in.brarania.aartichalisasangrah;

import a2.e_2;
import a2.m_2;
import a2.p_2;
import a2.t_2;
import a2.w_2;

import android.text.TextUtils;

import java.util.ArrayList;

import callbacks.SkuDetailsCallback;

public class InAppSkuQueryListener implements a2.c_2 {
	public final ActivitySettings.SettingsFragment owner;
	
	public InAppSkuQueryListener(ActivitySettings.SettingsFragment owner) {
		this.owner = owner;
	}
	
	// Once billing setup succeeds, query the details of the in-app SKU
	@Override
	public void a(e_2 billingResult) {
		if (billingResult.a == 0) {
			ArrayList<String> skuList = new ArrayList<>();
			skuList.add("fcacs0");
			ArrayList<String> skuListCopy = new ArrayList<>(skuList);
			a2.a_2 billingClient = owner.billingClient;
			SkuDetailsCallback listener = new SkuDetailsCallback(this);
			a2.b_2 billingClientImpl = (a2.b_2) billingClient;
			e_2 result;
			if (!billingClientImpl.a()) {
				result = m_2.j;
			} else if (TextUtils.isEmpty("inapp")) {
				v3.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
				result = m_2.e;
			} else {
				ArrayList<p_2> skuParams = new ArrayList<>();
				for (String sku : skuListCopy) {
					if (TextUtils.isEmpty(sku)) {
						// One empty SKU aborts the whole request with an exception rather than
						// being skipped.
						throw new IllegalArgumentException("SKU must be set.");
					}
					skuParams.add(new p_2(sku));
				}
				// A non-null return ends the method without calling f here; null falls through to
				// report the client's d() instead.
				if (billingClientImpl.e(new t_2(billingClientImpl, "inapp", skuParams, listener), 30000L,
						new w_2(listener), billingClientImpl.b()) != null) {
					return;
				}
				result = billingClientImpl.d();
			}
			listener.f(result, null);
		}
	}
}

/*
 * Connects the settings screen's billing client when a view is clicked, then closes the dialog on
 * every path. onClick picks one of four branches from the client's a() result and its field a,
 * each paired with a log message. Only the last branch registers a purchases-updated receiver and
 * binds to the billing service. A fresh InAppSkuQueryListener receives the result of an early
 * branch or a failed bind. A successful bind returns without reporting, leaving the listener to
 * the object stored in client.g.
 */
package app.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import in.brarania.aartichalisasangrah.ActivitySettings.SettingsFragment;
import in.brarania.aartichalisasangrah.InAppSkuQueryListener;

import java.util.List;

public final class BillingConnectListener implements View.OnClickListener {
    public final androidx.appcompat.app.d_2 dialog;
    public final SettingsFragment settings;

    public BillingConnectListener(SettingsFragment settings, androidx.appcompat.app.d_2 dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // establish the connection between app and billing client.
        a2.e_2 result;
        final a2.a_2 billingClient = settings.billingClient;
        final InAppSkuQueryListener purchaseListener = new InAppSkuQueryListener(settings);
        a2.b_2 client = (a2.b_2) billingClient;
        // When client.a() is true, or field a is 1 or 3, no receiver or bind is attempted, and the
        // chosen m_2 result goes straight to the listener at the end.
        if(client.a()) {
            v3.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = a2.m_2.i;
        } else if(client.a == 1) {
            v3.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            result = a2.m_2.c;
        } else if(client.a == 3) {
            v3.a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = a2.m_2.j;
        } else {
            // Setting a to 1 before binding makes a second click during this setup take the a == 1
            // branch. The failure path below puts it back to 0 so a later click can try again.
            client.a = 1;
            a2.r_2 broadcastManager = client.d;

            a2.q_2 receiver = (a2.q_2) broadcastManager.o;
            Context context = (Context) broadcastManager.n;

            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

            // Flag b makes repeated setup attempts register the receiver with the context only
            // once. It is set right after registering.
            if(!receiver.b) {
                context.registerReceiver((a2.q_2) receiver.c.o, intentFilter);
                receiver.b = true;
            }

            v3.a_2.e("BillingClient", "Starting in-app billing setup.");
            // client.g must be assigned before bindService because it is the object passed to that
            // call below.
            client.g = new a2.k_2(client, purchaseListener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");

            // Only the first resolved service is checked. A null or empty list goes straight to
            // the failure path.
            List<ResolveInfo> resolveInfo = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if(resolveInfo != null && !resolveInfo.isEmpty()) {
                // getting the resolveInfo service stuff
                ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;

                if(serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    String msg;

                    // The resolved service must belong to the same package the intent was limited
                    // to and must have a class name. Otherwise the invalid-store message is logged
                    // instead.
                    if("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(serviceIntent);
                        bindIntent.setComponent(component);
                        // The client's field b travels with the bind as the
                        // playBillingLibraryVersion extra.
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);

                        // On a successful bind the method returns here, so purchaseListener.a is
                        // not called from this click.
                        if(client.e.bindService(bindIntent, client.g, Context.BIND_AUTO_CREATE)) {
                            v3.a_2.e("BillingClient", "Service was bonded successfully.");
                            dialog.cancel();
                            return;
                        }

                        msg = "Connection to Billing service is blocked.";
                    } else {
                        msg = "The device doesn\'t have valid Play Store.";
                    }

                    v3.a_2.f("BillingClient", msg);
                }
            }

            // Every failed lookup or refused bind ends here, resets a to 0 and reports m_2.b.
            client.a = 0;
            v3.a_2.e("BillingClient", "Billing service unavailable on device.");
            result = a2.m_2.b;
        }
        // report the setup result to the listener
        purchaseListener.a(result);
        dialog.cancel();
    }
}

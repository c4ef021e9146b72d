/*
 * Starts the purchase chosen in SubscriptionFragment: a non-empty subsId runs the subscription
 * flow and a non-empty inAppId runs the one-time product flow, each waiting on the shared billing
 * checkout to be ready. The two checks are independent, so both flows start if both ids are set.
 * The plan select listeners clear inAppId, so a plan chosen there starts only the subscription.
 */
package app.ui;

import android.view.View;

import app.billing.BillingManager;
import app.billing.InAppPurchaseReadyListener;
import app.billing.SubscriptionPurchaseReadyListener;
import kotlin.jvm.internal.Intrinsics;
import org.solovyev.android.checkout.ActivityCheckout;

public final class SubscriptionPurchaseClickListener implements View.OnClickListener {

    public final SubscriptionFragment owner;

    public SubscriptionPurchaseClickListener(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.owner;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        if (subscriptionFragment.subsId.length() > 0) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            BillingManager instance = BillingManager.instance;
            if (instance != null) {
                String subsId = subscriptionFragment.subsId;
                Intrinsics.checkNotNullParameter(subsId, "subsId");
                // If no subscription ids are loaded, or there is no checkout yet, the tap does
                // nothing for subscriptions.
                if (instance.subsSkus.size() != 0) {
                    ActivityCheckout checkout = instance.billingFlow;
                    if (checkout != null) {
                        // whenReady defers the purchase until the checkout is ready.
                        checkout.whenReady(new SubscriptionPurchaseReadyListener(subsId, checkout));
                    }
                }
            }
        }
        if (subscriptionFragment.inAppId.length() > 0) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            BillingManager instance = BillingManager.instance;
            // An empty in-app product id likewise skips the one-time purchase.
            if (instance != null && instance.inAppSku.length() != 0) {
                ActivityCheckout checkout = instance.billingFlow;
                if (checkout != null) {
                    checkout.whenReady(new InAppPurchaseReadyListener(instance, checkout));
                }
            }
        }
    }
}

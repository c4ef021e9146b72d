/*
 * Puts the one-time product's price on the third plan button once the billing inventory loads,
 * using the in-app product id held by the shared BillingManager, then enables the first title. It
 * pairs with ProductPricesCallback, which prices the two subscription buttons from the "subs"
 * group.
 */
package app.ui;

import androidx.customview.ButtonSubsView;

import app.billing.BillingManager;
import app.ui.binding.SubscriptionButtonsBinding;
import kotlin.jvm.internal.Intrinsics;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Sku;

public final class PurchasePriceUpdateListener implements Inventory.Callback {

    public final SubscriptionFragment owner;

    public PurchasePriceUpdateListener(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onLoaded(Inventory.Products products) {
        SubscriptionFragment subscriptionFragment = this.owner;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(products, "it");
        // Creates the shared BillingManager on first use.
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager();
        }
        BillingManager instance = BillingManager.instance;
        if (instance != null) {
            String inAppSku = instance.inAppSku;
            // With no in-app id there is nothing to price and the title is left as it was.
            if (inAppSku != null) {
                ProductTypes.ALL.contains("inapp");
                Sku sku = products.get("inapp").getSku(inAppSku);
                // A product missing from the "inapp" group leaves both the button and the title
                // untouched, unlike the subscription callback, which enables the title regardless.
                if (sku != null) {
                    SubscriptionButtonsBinding binding = subscriptionFragment.binding;
                    // A null binding throws UninitializedPropertyAccessException, so the view must
                    // be bound when the inventory arrives.
                    if (binding != null) {
                        ButtonSubsView buttonThird = binding.buttonThird;
                        String price = sku.price;
                        Intrinsics.checkNotNullExpressionValue(price, "pSku.price");
                        buttonThird.setPrice(price);
                        SubscriptionButtonsBinding binding2 = subscriptionFragment.binding;
                        if (binding2 != null) {
                            binding2.titleFirst.setEnabled(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}

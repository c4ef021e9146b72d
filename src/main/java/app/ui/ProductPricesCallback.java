/*
 * Fills subscription prices into the plan buttons once the billing inventory loads. Each
 * subscription product id held by the shared BillingManager is looked up among the loaded subs
 * products. The one-month price goes on the first button and the six-month price on the second,
 * and then the first title is enabled. The fragment's binding must be set, or the callback throws.
 */
package app.ui;

import android.content.Context;

import androidx.customview.ButtonSubsView;

import app.billing.BillingManager;
import app.ui.binding.SubscriptionButtonsBinding;
import com.policeScanner.PoliceScannerRadio.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Sku;

public final class ProductPricesCallback implements Inventory.Callback {

    public final SubscriptionFragment owner;
    public final Context context;

    /**
     * The context is held only to resolve the product id strings compared in onLoaded.
     */
    public ProductPricesCallback(SubscriptionFragment subscriptionFragment, Context context) {
        this.owner = subscriptionFragment;
        this.context = context;
    }

    @Override
    public final void onLoaded(Inventory.Products products) {
        SubscriptionFragment subscriptionFragment = this.owner;
        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(ctx, "$ctx");
        Intrinsics.checkNotNullParameter(products, "product");
        // Creates the shared BillingManager on first use.
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager();
        }
        BillingManager instance = BillingManager.instance;
        if (instance != null) {
            ArrayList<String> skus = instance.subsSkus;
            boolean bindingReady = false;
            // With no id list nothing is priced and the title stays disabled.
            if (skus != null) {
                for (Object next : skus) {
                    Intrinsics.checkNotNullExpressionValue(next, "it");
                    String skuId = (String) next;
                    ProductTypes.ALL.contains("subs");
                    // Subscriptions are read from the "subs" product group; the in-app price is
                    // handled by PurchasePriceUpdateListener.
                    Sku sku = products.get("subs").getSku(skuId);
                    // An id missing from the loaded inventory gives a null Sku, and its button
                    // keeps its current price.
                    if (sku != null) {
                        // Ids are matched against string resources; an id that is neither the
                        // one-month nor the six-month product is skipped.
                        if (Intrinsics.areEqual(skuId, ctx.getString(R.string.subs_onemonth))) {
                            SubscriptionButtonsBinding binding = subscriptionFragment.binding;
                            if (binding != null) {
                                ButtonSubsView buttonFirst = binding.buttonFirst;
                                String price = sku.price;
                                Intrinsics.checkNotNullExpressionValue(price, "pSku.price");
                                buttonFirst.setPrice(price);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (Intrinsics.areEqual(skuId, ctx.getString(R.string.subs_sixmonths))) {
                            SubscriptionButtonsBinding binding2 = subscriptionFragment.binding;
                            if (binding2 != null) {
                                ButtonSubsView buttonSecond = binding2.buttonSecond;
                                String price2 = sku.price;
                                Intrinsics.checkNotNullExpressionValue(price2, "pSku.price");
                                buttonSecond.setPrice(price2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                // After the loop the first title is enabled even if no price was found; a null
                // binding here throws instead.
                SubscriptionButtonsBinding binding3 = subscriptionFragment.binding;
                if (binding3 != null) {
                    bindingReady = true;
                }
                if (bindingReady) {
                    binding3.titleFirst.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}

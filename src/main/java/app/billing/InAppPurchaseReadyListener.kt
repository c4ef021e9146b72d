package app.billing

import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.ProductTypes

/**
 * Once billing is ready, buys the lifetime product through the activity's purchase flow.
 */
class InAppPurchaseReadyListener(private val manager: BillingManager, private val checkout: ActivityCheckout) :
    Checkout.EmptyListener() {
    override fun onReady(requests: BillingRequests) {
        requests.purchase(ProductTypes.IN_APP, manager.inAppSku, null, checkout.purchaseFlow)
    }
}

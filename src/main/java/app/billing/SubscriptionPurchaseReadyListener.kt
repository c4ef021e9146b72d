package app.billing

import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.ProductTypes

/**
 * Once billing is ready, buys the subscription subsId through the activity's purchase flow.
 */
class SubscriptionPurchaseReadyListener(private val subsId: String, private val checkout: ActivityCheckout) :
    Checkout.EmptyListener() {
    override fun onReady(requests: BillingRequests) {
        requests.purchase(ProductTypes.SUBSCRIPTION, subsId, null, checkout.purchaseFlow)
    }
}

package app.billing

import android.content.Context
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing

/**
 * The app's purchases through the store's billing service: the lifetime product, the
 * subscriptions, and what the user has bought. Nothing counts as bought until the store reports a
 * purchase.
 */
class BillingManager {
    var billingClient: Billing? = null
    @JvmField var billingFlow: ActivityCheckout? = null
    @JvmField var inAppSku: String = ""
    @JvmField var subsSkus: ArrayList<String> = ArrayList()
    var inAppPurchased = false
    var subscriptionPurchased = false

    /**
     * Keeps the lifetime product id and the subscription ids. No public key ships with the app:
     * Checkout needs a non-empty one, and NO_PUBLIC_KEY is none, so no purchase data verifies.
     */
    fun load(context: Context, inAppSku: String, subsSkus: ArrayList<String>) {
        this.inAppSku = inAppSku
        this.subsSkus = subsSkus
        billingClient = Billing(context, object : Billing.DefaultConfiguration() {
            override fun getPublicKey() = NO_PUBLIC_KEY
        })
    }

    fun isPremium() = inAppPurchased || subscriptionPurchased

    companion object {
        private const val NO_PUBLIC_KEY = "none"

        @JvmField
        var instance: BillingManager? = null
    }
}

/*
 * Builds the subscription sheet's binding and wires the close icon, the three plan buttons and the
 * purchase title to listeners, then asks the billing flow for prices. Subscription and in-app
 * products are loaded in two separate inventory requests, each with its own callback. subsId and
 * inAppId start empty and are exposed as plain fields through @JvmField.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BillingManager
import app.dialog.SheetFragment
import app.ui.binding.SubscriptionButtonsBinding
import com.policeScanner.PoliceScannerRadio.R
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes

/**
 * The remove-ads sheet: one month, six months or lifetime, with the store's prices; buying starts
 * the activity's purchase flow.
 */
class SubscriptionFragment : SheetFragment() {
    lateinit var binding: SubscriptionButtonsBinding
    @JvmField
    var subsId = ""
    @JvmField
    var inAppId = ""

    /**
     * Only the views the binding keeps are looked up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_subscription, container, false)
        // The nulls fill binding slots for which this layout supplies no view, so reading those
        // fields on this binding gives null.
        binding = SubscriptionButtonsBinding(view as ConstraintLayout, view.findViewById(R.id.buttonZero),
            view.findViewById(R.id.buttonSecond), view.findViewById(R.id.buttonThird), null,
            view.findViewById(R.id.iconDefaultButtonFirst), null, null, null, null, null, null, null, null, null,
            view.findViewById(R.id.tvButtonZeroFirst), null, null, null, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.iconFirst.setOnClickListener(SheetDismissListener(this))
        binding.buttonFirst.setOnClickListener(OneMonthSelectListener(this))
        binding.buttonSecond.setOnClickListener(SixMonthSelectListener(this))
        binding.buttonThird.setOnClickListener(LifetimeSelectListener(this))
        binding.titleFirst.setOnClickListener(SubscriptionPurchaseClickListener(this))
        // If BillingManager.instance or its billingFlow is null, no inventory is requested and
        // neither price callback runs.
        BillingManager.instance?.let { manager ->
            manager.billingFlow?.apply {
                // this@SubscriptionFragment is needed inside apply, where a plain this would be
                // the billing flow.
                loadInventory(Inventory.Request.create().loadSkus(ProductTypes.SUBSCRIPTION, manager.subsSkus),
                    ProductPricesCallback(this@SubscriptionFragment, requireContext()))
                loadInventory(Inventory.Request.create().loadSkus(ProductTypes.IN_APP, manager.inAppSku),
                    PurchasePriceUpdateListener(this@SubscriptionFragment))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

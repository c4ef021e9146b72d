/*
 * Marks the one-month plan as the chosen purchase: the first button is highlighted, the other two
 * cleared, inAppId emptied and subsId set to the one-month product id, which
 * SubscriptionPurchaseClickListener then reads to start only the subscription flow.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.binding.SubscriptionButtonsBinding;
import com.policeScanner.PoliceScannerRadio.R;
import kotlin.jvm.internal.Intrinsics;

public final class OneMonthSelectListener implements View.OnClickListener {

    public final SubscriptionFragment owner;

    public OneMonthSelectListener(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.owner;
        // binding is read again before each button; a null binding at any step throws
        // UninitializedPropertyAccessException, so the handler must only run after the view is
        // bound.
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        SubscriptionButtonsBinding binding = subscriptionFragment.binding;
        if (binding != null) {
            binding.buttonFirst.setButtonStatus(true);
            SubscriptionButtonsBinding binding2 = subscriptionFragment.binding;
            if (binding2 != null) {
                binding2.buttonSecond.setButtonStatus(false);
                SubscriptionButtonsBinding binding3 = subscriptionFragment.binding;
                if (binding3 != null) {
                    binding3.buttonThird.setButtonStatus(false);
                    Context context = subscriptionFragment.getContext();
                    // With no context the buttons still change but both ids keep their old values,
                    // so a later purchase tap uses the earlier choice.
                    if (context != null) {
                        // An empty inAppId makes the purchase handler skip the one-time product.
                        subscriptionFragment.inAppId = new String();
                        String string = context.getString(R.string.subs_onemonth);
                        Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.subs_onemonth)");
                        subscriptionFragment.subsId = string;
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Marks the six-month plan as the chosen purchase, mirroring OneMonthSelectListener: only the
 * second button is highlighted, inAppId is emptied and subsId becomes the six-month product id, so
 * a purchase tap then starts only the subscription flow.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.binding.SubscriptionButtonsBinding;
import com.policeScanner.PoliceScannerRadio.R;
import kotlin.jvm.internal.Intrinsics;

public final class SixMonthSelectListener implements View.OnClickListener {

    public final SubscriptionFragment owner;

    public SixMonthSelectListener(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.owner;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        // Each button step rereads binding; if it is null the handler throws
        // UninitializedPropertyAccessException, so it must only run once the view is bound.
        SubscriptionButtonsBinding binding = subscriptionFragment.binding;
        if (binding != null) {
            binding.buttonFirst.setButtonStatus(false);
            SubscriptionButtonsBinding binding2 = subscriptionFragment.binding;
            if (binding2 != null) {
                binding2.buttonSecond.setButtonStatus(true);
                SubscriptionButtonsBinding binding3 = subscriptionFragment.binding;
                if (binding3 != null) {
                    binding3.buttonThird.setButtonStatus(false);
                    Context context = subscriptionFragment.getContext();
                    // Without a context the highlight changes but subsId and inAppId keep their
                    // earlier values, so the purchase button would use the previous choice.
                    if (context != null) {
                        subscriptionFragment.inAppId = new String();
                        String string = context.getString(R.string.subs_sixmonths);
                        Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.subs_sixmonths)");
                        // subsId is passed to SubscriptionPurchaseReadyListener when the purchase
                        // button is tapped.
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

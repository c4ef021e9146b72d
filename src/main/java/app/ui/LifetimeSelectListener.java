/*
 * Marks the third subscription button as the chosen one and records the lifetime in-app product on
 * SubscriptionFragment. It turns the first two buttons off and the third on. Then, if the fragment
 * still has a context, it stores the subs_forever string as inAppId and empties subsId.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.binding.SubscriptionButtonsBinding;

import com.policeScanner.PoliceScannerRadio.R;

import kotlin.jvm.internal.Intrinsics;

public final class LifetimeSelectListener implements View.OnClickListener {

    public final SubscriptionFragment owner;

    @Override
    public final void onClick(View view) {
        SubscriptionFragment this$0 = this.owner;
        int i = SubscriptionFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // binding is re-read and null-checked before each button. A null at any step throws
        // UninitializedPropertyAccessException naming binding, and the throw null after it is
        // never reached. Buttons toggled before that point stay toggled.
        SubscriptionButtonsBinding _this = this$0.binding;

        if (_this != null) {
            _this.buttonFirst.setButtonStatus(false);
            _this = this$0.binding;
            if (_this != null) {
                _this.buttonSecond.setButtonStatus(false);
                _this = this$0.binding;
                if (_this != null) {
                    _this.buttonThird.setButtonStatus(true);
                    Context ctx = this$0.getContext();
                    // With no context the buttons are already updated, but subsId and inAppId
                    // keep their old values.
                    if (ctx != null) {
                        String string = ctx.getString(R.string.subs_forever);
                        // The looked-up resource string is asserted non-null before it is stored
                        // as inAppId.
                        Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.subs_forever)");
                        this$0.inAppId = string;
                        // Clearing subsId stops SubscriptionPurchaseClickListener from also
                        // starting a subscription purchase.
                        this$0.subsId = new String();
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

    public LifetimeSelectListener(SubscriptionFragment subscriptionFragment) {
        super();
        this.owner = subscriptionFragment;
    }
}

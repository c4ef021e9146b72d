package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.binding.SubscriptionButtonsBinding;

import com.policeScanner.PoliceScannerRadio.R;

import h.q.b.e_2;

public final class SubscribeClickListener implements View.OnClickListener {

    public final SubscriptionFragment owner;

    @Override
    public final void onClick(View view) {
        SubscriptionFragment this$0 = this.owner;
        int i = SubscriptionFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        SubscriptionButtonsBinding _this = this$0.binding;

        // Only the third button ends selected. binding is re-read before each button, and a null
        // at any step throws after earlier buttons were already changed.
        if (_this != null) {
            _this.buttonFirst.setButtonStatus(false);
            _this = this$0.binding;
            if (_this != null) {
                _this.buttonSecond.setButtonStatus(false);
                _this = this$0.binding;
                if (_this != null) {
                    _this.buttonThird.setButtonStatus(true);
                    Context ctx = this$0.j();
                    // With no context the buttons are already updated, but the title and
                    // description keep their old values.
                    if (ctx != null) {
                        String string = ctx.getString(R.string.subs_forever);
                        e_2.d(string, "ctx.getString(R.string.subs_forever)");
                        this$0.subscriptionTitle = string;
                        // The description is reset to an empty string whenever the title is set.
                        this$0.subscriptionDescription = new String();
                        return;
                    }
                    return;
                }
                e_2.l("binding");
                throw null;
            }
            e_2.l("binding");
            throw null;
        }
        e_2.l("binding");
        throw null;
    }

    public SubscribeClickListener(SubscriptionFragment subscriptionFragment) {
        super();
        this.owner = subscriptionFragment;
    }
}

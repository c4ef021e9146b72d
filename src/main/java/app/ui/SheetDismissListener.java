/*
 * Any click on a view this is set on closes the SubscriptionFragment passed in; the view argument
 * is not used.
 */
package app.ui;

import android.view.View;


/**
 * Click handler for SubscriptionFragment that only dismisses it.
 */
public final class SheetDismissListener implements View.OnClickListener {

    public final SubscriptionFragment owner;

    public SheetDismissListener(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.owner;
        subscriptionFragment.dismiss();
    }
}

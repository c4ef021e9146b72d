/*
 * Click handler that dismisses the rating dialog fragment it holds, without saving any rating.
 */
package app.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final RateFragment fragment;

    public CloseClickListener(RateFragment rateFragment) {
        this.fragment = rateFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}

/*
 * Submit handler for the rating dialog. Only a high rating records the click, resets the counter
 * and sends the user to the store. The dialog closes in every case.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.utils.PrefsUtils;
import androidx.core.utils.RedirectUtils;

import app.ui.binding.RatingBinding;

public final class RateDialogClickListener implements View.OnClickListener {
    public final RateFragment fragment;

    public RateDialogClickListener(RateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RateFragment rateFragment = this.fragment;
        RatingBinding binding = rateFragment.binding;
        // Only ratings above three stars lead to the store page.
        if (binding.ratingBar.getRating() > 3.0F) {
            PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 1);
            PrefsUtils.putInt("PREFS_RATE_COUNTER", 0);
            Context context = rateFragment.requireContext();
            RedirectUtils.toPlayStore(context);
        }
        // dismiss runs for low ratings too, so the submit button always closes the dialog.
        rateFragment.dismiss();
    }
}

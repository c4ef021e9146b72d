/*
 * Keeps the rating dialog's submit button in step with the stars. Above three it is enabled and
 * tinted with the primary color. At three or below it is disabled and tinted gray.
 */
package app.ui;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.policeScanner.PoliceScannerRadio.R;

public final class RatingTintListener implements RatingBar.OnRatingBarChangeListener {
    public final RateFragment fragment;

    public RatingTintListener(RateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateFragment rateFragment = this.fragment;
        TextView submitButton;
        Context context;
        int colorId;
        // The threshold matches RateDialogClickListener, so for example 3.5 enables the button
        // while exactly 3.0 disables it.
        if (rating > 3.0F) {
            submitButton = rateFragment.binding.submitButton;
            submitButton.setEnabled(true);
            // requireContext throws if the fragment is no longer attached when the rating changes.
            context = rateFragment.requireContext();
            colorId = R.color.tintColorPrimary;
        } else {
            submitButton = rateFragment.binding.submitButton;
            submitButton.setEnabled(false);
            context = rateFragment.requireContext();
            colorId = R.color.gray;
        }
        // The tint is applied once, after the branch has chosen both the button and the color
        // resource.
        submitButton.setBackgroundTintList(ContextCompat.getColorStateList(context, colorId));
    }
}

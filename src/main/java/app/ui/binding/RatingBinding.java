/*
 * Wraps the rate dialog's root and three of its views. bind casts the given root to
 * ConstraintLayout and looks up the other views by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.policeScanner.PoliceScannerRadio.R;

/**
 * Holds the views of the rate dialog.
 */
public final class RatingBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final RatingBar ratingBar;
    public final TextView submitButton;

    public RatingBinding(ConstraintLayout rootView, ImageView ivClose, RatingBar ratingBar, TextView submitButton) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws ClassCastException. The submitButton
     * field holds the view with id tvSubmit.
     */
    public static RatingBinding bind(View root) {
        return new RatingBinding((ConstraintLayout) root, root.findViewById(R.id.ivClose),
                root.findViewById(R.id.ratingBar), root.findViewById(R.id.tvSubmit));
    }
}

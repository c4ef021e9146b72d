/*
 * Holds the views of a picker screen: a circular progress bar, an icon, hour and minute number
 * pickers, container and panel layouts, and three text views. bind casts the root and finds each
 * kept view by id, and the constructor slots for views the holder does not keep receive null. No
 * lookup is null-checked, so a missing id leaves that field null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.shawnlin.numberpicker.NumberPicker;

import com.policeScanner.PoliceScannerRadio.R;

public final class PickerBinding {
    public final ConstraintLayout rootView;

    public final CircularProgressBar progressBar;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final NumberPicker hourPicker;

    public final NumberPicker minutePicker;

    public final ConstraintLayout panel;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Of the fourteen parameters only ten are stored; hourLayout, progressBarText, captionText and
     * minuteLayout are dropped, so null is accepted for them.
     */
    public PickerBinding(
            ConstraintLayout rootView,
            CircularProgressBar progressBar,
            ConstraintLayout container,
            ImageView icon,
            NumberPicker hourPicker,
            NumberPicker minutePicker,
            ConstraintLayout hourLayout,
            ConstraintLayout panel,
            TextView progressBarText,
            TextView captionText,
            TextView titleText,
            TextView subtitleText,
            TextView footerText,
            TextView minuteLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.container = container;
        this.icon = icon;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Only the views the binding keeps are looked up.
     */
    public static PickerBinding bind(View root) {
        // Argument order must match the constructor exactly: the nulls fill slots seven, nine, ten
        // and fourteen. A shifted argument would be cast to the wrong view type at run time.
        return new PickerBinding((ConstraintLayout) root, root.findViewById(R.id.progressBar),
                root.findViewById(R.id.container), root.findViewById(R.id.icon),
                root.findViewById(R.id.hourPicker), root.findViewById(R.id.minutePicker), null,
                root.findViewById(R.id.panel), null, null, root.findViewById(R.id.titleText),
                root.findViewById(R.id.subtitleText), root.findViewById(R.id.footerText), null);
    }
}

/*
 * Holds a constraint-layout root with three subscription buttons, plus the first button's icon and
 * title. The constructor accepts twenty views but stores only six, and the other fourteen
 * arguments are not kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.ButtonSubsView;

public final class SubscriptionButtonsBinding {
    public final ConstraintLayout rootView;

    public final ButtonSubsView buttonFirst;

    public final ButtonSubsView buttonSecond;

    public final ButtonSubsView buttonThird;

    public final ImageView iconFirst;

    public final TextView titleFirst;

    public SubscriptionButtonsBinding(
            ConstraintLayout rootView,
            ButtonSubsView buttonZero,
            ButtonSubsView buttonSecond,
            ButtonSubsView buttonThird,
            RelativeLayout buttonZeroText,
            ImageView iconDefaultButtonFirst,
            ImageView iconDefaultButtonLast,
            ImageView iconDefaultButtonSec,
            ImageView iconDefaultButtonThird,
            ImageView ivButtonZero,
            ImageView ivButtonZeroLast,
            TextView tvButtonFirst,
            TextView tvButtonLast,
            TextView tvButtonSec,
            TextView tvButtonZero,
            TextView tvButtonZeroFirst,
            TextView tvButtonZeroLast,
            TextView tvDescrButtonFirst,
            TextView tvDescrButtonSec,
            TextView tvDescrButtonThird) {
        this.rootView = rootView;
        // Field names differ from the parameter names: buttonZero becomes buttonFirst,
        // iconDefaultButtonFirst becomes iconFirst and tvButtonZeroFirst becomes titleFirst, so
        // callers must pass views in the declared order.
        this.buttonFirst = buttonZero;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.iconFirst = iconDefaultButtonFirst;
        this.titleFirst = tvButtonZeroFirst;
    }
}

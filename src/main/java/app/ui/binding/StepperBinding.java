package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.shuhart.stepview.StepView;

/**
 * Holds the views of a stepper sheet: its bar with back button and title, the step view and the
 * pager of steps.
 */
public final class StepperBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView ivBack;
    public final StepView stepView;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    public StepperBinding(
            ConstraintLayout rootView,
            AppBarLayout appBar,
            ImageView ivBack,
            StepView stepView,
            TextView tvTitle,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.stepView = stepView;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

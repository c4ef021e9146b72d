/*
 * Wraps an inflated root that holds a tab layout and a view pager. bind casts the root to
 * ConstraintLayout, which throws for any other root type. It finds both children by id without
 * null checks, so a missing id leaves that field null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.policeScanner.PoliceScannerRadio.R;

public final class TabsLayoutBinding {
    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabsLayoutBinding(
            ConstraintLayout rootView,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabsLayoutBinding bind(View root) {
        return new TabsLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }
}

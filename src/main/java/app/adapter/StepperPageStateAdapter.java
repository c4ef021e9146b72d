/*
 * Supplies a ViewPager2 with one new fragment per requested position, drawn from a fixed four-page
 * sequence.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.CountriesFragment;
import app.ui.FeedFragment;
import app.ui.StateFragment;
import app.ui.CountiesFragment;

/**
 * Four pages in fixed order: countries, state, counties, feeds. getItemCount must match the
 * switch cases.
 */
public final class StepperPageStateAdapter extends FragmentStateAdapter {

    public StepperPageStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // ViewPager2 requests positions 0 to 3 only, so the switch covers every valid case.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every call creates a new fragment; the adapter keeps no reference to it.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CountriesFragment();
                break;
            case 1:
                fragment = new StateFragment();
                break;
            case 2:
                fragment = new CountiesFragment();
                break;
            case 3:
                fragment = new FeedFragment();
                break;
            // Positions outside 0..3 fall back to the countries page, so the method never returns
            // null.
            default:
                fragment = new CountriesFragment();
        }
        return fragment;
    }
}

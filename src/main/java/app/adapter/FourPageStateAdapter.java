/*
 * Supplies a ViewPager2 with a new fragment for each of its pages, created on demand from the
 * requested position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.AlertFeedFragment;
import app.ui.BrowseFragment;
import app.ui.NewFeedFragment;
import app.ui.TopFeedsFragment;

/**
 * Four pages in fixed order: browse, top feeds, new feeds, alerts. getItemCount must match the switch
 * cases.
 */
public final class FourPageStateAdapter extends FragmentStateAdapter {

    public FourPageStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // ViewPager2 only asks createFragment for positions 0 through this count minus one.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call returns a new instance rather than reusing an earlier one.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BrowseFragment();
                break;
            case 1:
                fragment = new TopFeedsFragment();
                break;
            case 2:
                fragment = new NewFeedFragment();
                break;
            case 3:
                fragment = new AlertFeedFragment();
                break;
            // An out-of-range position falls back to the browse page, so null is never returned.
            default:
                fragment = new BrowseFragment();
        }
        return fragment;
    }
}

/*
 * Gives a ViewPager2 two pages, each created fresh in createFragment from its position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FeedListFragment;
import app.ui.MetrosFragment;

/**
 * Two pages in fixed order: metros at 0, the chosen metro's feeds at 1.
 */
public final class TwoPageStateAdapter extends FragmentStateAdapter {


    public TwoPageStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // Must match the two cases in createFragment; raising it without adding a case would show
        // extra metros pages.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MetrosFragment();
                break;
            case 1:
                fragment = new FeedListFragment();
                break;
            default:
                // Any other position returns a MetrosFragment, so null is never handed back.
                fragment = new MetrosFragment();
        }
        return fragment;
    }
}

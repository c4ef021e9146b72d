/*
 * Feeds a ViewPager2 with four top-level pages in fixed order: the BroadcastifyFragment page,
 * search, favorites and settings, with createFragment mapping each position to a new fragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FavoriteFragment;
import app.ui.BroadcastifyFragment;
import app.ui.SearchFragment;
import app.ui.SettingsFragment;

public final class MainPageStateAdapter extends FragmentStateAdapter {

    public MainPageStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases in createFragment; a larger count shows fallback
        // pages, a smaller one leaves pages unreachable.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is built on every call; nothing is cached here.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BroadcastifyFragment();
                break;
            case 1:
                fragment = new SearchFragment();
                break;
            case 2:
                fragment = new FavoriteFragment();
                break;
            case 3:
                fragment = new SettingsFragment();
                break;
            // Any position outside 0..3 gets a new BroadcastifyFragment, so null is never returned.
            default:
                fragment = new BroadcastifyFragment();
        }
        return fragment;
    }
}

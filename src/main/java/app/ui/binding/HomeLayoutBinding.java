/*
 * Inflates the main activity layout with no parent and keeps its bottom navigation, player view
 * and view pager next to the root. The views are found by id without null checks, so a missing id
 * leaves the matching field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.policeScanner.PoliceScannerRadio.R;

public final class HomeLayoutBinding {
    public final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final PlayerView playerView;

    public final ViewPager2 viewPager;

    public HomeLayoutBinding(
            ConstraintLayout rootView,
            BottomNavigationView bottomNav,
            PlayerView playerView,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNav;
        this.playerView = playerView;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container; the
        // root must be a ConstraintLayout or the cast throws.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
        return new HomeLayoutBinding(root, root.findViewById(R.id.bottomNavigationView),
                root.findViewById(R.id.playerView), root.findViewById(R.id.viewPager));
    }
}

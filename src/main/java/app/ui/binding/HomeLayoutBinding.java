package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the home screen. Every field is final and set once in the constructor, which
 * stores its arguments without null checks.
 */
public final class HomeLayoutBinding {
    public final ConstraintLayout rootView;

    public final BottomNavigationView bottomNav;

    public final PlayerView playerView;

    public final ViewPager2 viewPager;

    public HomeLayoutBinding(
            ConstraintLayout rootView,
            BottomNavigationView bottomNav,
            PlayerView playerView,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.playerView = playerView;
        this.viewPager = viewPager;
    }
}

package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Leaves every tab as it is; one shared INSTANCE serves all.
 */
public final class NoOpTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public static final NoOpTabConfigurationStrategy INSTANCE = new NoOpTabConfigurationStrategy();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}

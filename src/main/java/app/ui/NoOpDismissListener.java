package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Leaves every tab as it is; one shared INSTANCE serves all.
 */
public final class NoOpDismissListener implements TabLayoutMediator.TabConfigurationStrategy {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}

package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MetrosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MetrosFragment fragment;

    public MetrosRefreshListener(MetrosFragment metrosFragment) {
        this.fragment = metrosFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the metros list reloads it through loadMetros.
        this.fragment.loadMetros();
    }
}

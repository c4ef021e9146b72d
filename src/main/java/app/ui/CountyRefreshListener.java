package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CountyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CountyFragment fragment;

    public CountyRefreshListener(CountyFragment countyFragment) {
        this.fragment = countyFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the county list reloads it through loadData.
        this.fragment.loadData();
    }
}

package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StateFragment fragment;

    public ListRefreshListener(StateFragment stateFragment) {
        this.fragment = stateFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the state list reloads it through fetchData.
        this.fragment.fetchData();
    }
}

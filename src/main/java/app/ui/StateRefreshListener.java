package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StateFragment fragment;

    public StateRefreshListener(StateFragment stateFragment) {
        this.fragment = stateFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the state list reloads it through fetchData.
        this.fragment.fetchData();
    }
}

/*
 * Holds a constraint-layout root with its recycler view and swipe-to-refresh layout, all supplied
 * by the caller and fixed once constructed; getRoot returns the same root that was passed in.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AlertFeedListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public AlertFeedListBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

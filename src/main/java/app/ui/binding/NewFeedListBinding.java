/*
 * Keeps a constraint-layout root, a recycler view and a swipe-to-refresh layout together as final
 * fields set once by the constructor; getRoot returns that root unchanged, and nothing here
 * inflates or searches for views.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NewFeedListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    public NewFeedListBinding(
            ConstraintLayout rootView,
            RecyclerView list,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Bundles a constraint-layout root with its recycler view and swipe-to-refresh layout; the
 * constructor stores the three views as given, with no lookup or null check, and getRoot returns
 * that same root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MetrosListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    public MetrosListBinding(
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

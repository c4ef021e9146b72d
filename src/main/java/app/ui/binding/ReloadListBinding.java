package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a list and its refresh container under a ConstraintLayout root. The fields are final and
 * set only here.
 */
public final class ReloadListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    public ReloadListBinding(
            ConstraintLayout rootView,
            RecyclerView list,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}

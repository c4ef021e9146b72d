/*
 * Groups a constraint-layout root, a recycler view and a swipe-to-refresh layout into one holder;
 * each is set once by the constructor, and nothing here looks up views or checks for null.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CountriesListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    public CountriesListBinding(
            ConstraintLayout rootView,
            RecyclerView list,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}

/*
 * Groups a search screen's views under a constraint-layout root: an autocomplete text input, a
 * divider, left and right icons, a result list and a swipe-to-refresh layout. The constructor
 * takes nine views but stores seven; the searchLayout card and the iconScan argument are not kept.
 * getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchBinding {
    public final ConstraintLayout rootView;

    public final AutoCompleteTextView searchInput;

    public final View divider;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final RecyclerView resultList;

    public final SwipeRefreshLayout swipeRefresh;

    public SearchBinding(
            ConstraintLayout rootView,
            AutoCompleteTextView searchInput,
            CardView searchLayout,
            View divider,
            ImageView iconLeft,
            ImageView iconRight,
            ImageView iconScan,
            RecyclerView resultList,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.divider = divider;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.resultList = resultList;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

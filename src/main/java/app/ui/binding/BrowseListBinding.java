/*
 * Wraps an already inflated root, keeping its list and its swipe-to-refresh layout. bind casts the
 * root to ConstraintLayout, which throws for any other root type. It looks up both children by id
 * without null checks, so a missing id leaves that field null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.policeScanner.PoliceScannerRadio.R;

public final class BrowseListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    public BrowseListBinding(
            ConstraintLayout rootView,
            RecyclerView list,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    public static BrowseListBinding bind(View root) {
        return new BrowseListBinding((ConstraintLayout) root, root.findViewById(R.id.rvBrowse), root.findViewById(R.id.srlReload));
    }
}

/*
 * Inflates the global feed layout and wraps its root, result list and reload layout in one holder
 * with final fields. inflate checks each required child in turn and throws with the missing view's
 * resource name. Callers therefore get either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.policeScanner.PoliceScannerRadio.R;

// ViewBinding для `fragment_global_feed.xml`

public final class GlobalFeedFragmentBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView resultList;

    public final SwipeRefreshLayout reloadLayout;

    public GlobalFeedFragmentBinding(
            ConstraintLayout rootView,
            RecyclerView resultList,
            SwipeRefreshLayout reloadLayout) {
        this.rootView = rootView;
        this.resultList = resultList;
        this.reloadLayout = reloadLayout;
    }

    public static GlobalFeedFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent;
        // attaching is then done by hand, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_global_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // The labeled block keeps id set to the view being looked up, so breaking out leaves id on
        // the first missing view for the error message below.
        missingId: {
            id = R.id.rvResult;
            RecyclerView resultList = (RecyclerView) root.findViewById(R.id.rvResult);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.srlReload;
            SwipeRefreshLayout reloadLayout = (SwipeRefreshLayout) root.findViewById(R.id.srlReload);
            if (reloadLayout == null) {
                break missingId;
            }

            return new GlobalFeedFragmentBinding((ConstraintLayout) root, resultList, reloadLayout);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds an inflated root and the one recycler view found in it by id; bind requires the root to be
 * a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.policeScanner.PoliceScannerRadio.R;

public final class ListOnlyBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public ListOnlyBinding(
            ConstraintLayout rootView,
            RecyclerView list,
            TextView title) {
        this.rootView = rootView;
        this.list = list;
    }

    /**
     * The title view is not kept, so it is not looked up.
     */
    public static ListOnlyBinding bind(View root) {
        // The list lookup is not null-checked, so a layout without this id yields a null list.
        return new ListOnlyBinding((ConstraintLayout) root, root.findViewById(R.id.rvSetting), null);
    }
}

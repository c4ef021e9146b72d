package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListOnlyBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    /**
     * The title argument is dropped. Only the root and the list are exposed.
     */
    public ListOnlyBinding(
            ConstraintLayout rootView,
            RecyclerView list,
            TextView title) {
        this.rootView = rootView;
        this.list = list;
    }
}

package app.ui;

import android.view.View;

import app.ui.binding.SearchBinding;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.MultiTypeFeedsAdapter;

public final class ClearSearchClickListener implements View.OnClickListener {

    public final SearchFragment owner;

    public ClearSearchClickListener(SearchFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment this$0 = this.owner;
        SearchBinding binding = this$0.binding;
        // The text is cleared first, then recent searches are reloaded into the adapter if it
        // exists. A null binding ends in throw null, which raises NullPointerException.
        if (binding != null) {
            binding.searchInput.setText("");
            MultiTypeFeedsAdapter recentAdapter = this$0.recentAdapter;
            if (recentAdapter != null) {
                recentAdapter.setList(this$0.loadRecentSearches());
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}

package app.ui;

import android.view.View;

import app.ui.binding.SearchBinding;

import app.adapter.MultiTypeFeedsAdapter;

public final class ClearSearchClickListener implements View.OnClickListener {

    public final SearchFragment owner;

    public ClearSearchClickListener(SearchFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchBinding binding = owner.binding;
        // The text is cleared first, then recent searches are reloaded into the adapter if it
        // exists.
        binding.searchInput.setText("");
        MultiTypeFeedsAdapter recentAdapter = owner.recentAdapter;
        if (recentAdapter != null) {
            recentAdapter.setList(owner.loadRecentSearches());
        }
    }

}

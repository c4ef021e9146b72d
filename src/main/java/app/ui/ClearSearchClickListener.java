package app.ui;

import android.view.View;

import app.ui.binding.SearchBinding;

import h.q.b.e_2;

public final class ClearSearchClickListener implements View.OnClickListener {

    public final SearchFragment owner;

    public ClearSearchClickListener(SearchFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment this$0 = this.owner;
        int i = SearchFragment.DEFAULT_POSITION;
        e_2.e(this$0, "this$0");
        SearchBinding binding = this$0.binding;
        // The text is cleared first, then recent searches are reloaded into the adapter if it
        // exists. A null binding ends in throw null, which raises NullPointerException.
        if (binding != null) {
            binding.searchInput.setText("");
            f.d.a.a.a.b recentAdapter = this$0.recentAdapter;
            if (recentAdapter != null) {
                recentAdapter.D(this$0.loadRecentSearches());
                return;
            }
            return;
        }
        e_2.l("binding");
        throw null;
    }

}

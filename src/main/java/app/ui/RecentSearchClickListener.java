package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

import app.model.FeedsModel;

import com.policeScanner.PoliceScannerRadio.R;

import h.q.b.e_2;

import java.util.List;

import org.json.JSONArray;

public final class RecentSearchClickListener implements f.d.a.a.a.d.a {

    public final SearchFragment owner;

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        SearchFragment this$0 = this.owner;
        int i = SearchFragment.DEFAULT_POSITION;
        e_2.e(this$0, "this$0");
        e_2.e(adapter, "adapter");
        e_2.e(view, "view");
        // Only ivClear and ivPlay are handled. Clicks on any other child view do nothing.
        switch (view.getId()) {
            case R.id.ivClear:
                // The stored list, adapter rows and position share one order. The entry is removed
                // from both, then the list is written back even when the adapter is null.
                List list = h.q.b.k_2.a(PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"));
                list.remove(position);
                f.d.a.a.a.b recentAdapter = this$0.recentAdapter;
                if (recentAdapter != null) {
                    recentAdapter.B(position);
                }
                PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(list));
                return;
            case R.id.ivPlay:
                // ivPlay indexes searchResults with the clicked position.
                FeedsModel feed = this$0.searchResults.get(position);
                e_2.d(feed, "feedsList[position]");
                this$0.playFeed(feed, 0, false);
                return;
        }
    }

    public RecentSearchClickListener(SearchFragment searchFragment) {
        super();
        this.owner = searchFragment;
    }

}

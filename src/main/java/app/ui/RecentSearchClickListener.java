/*
 * Handles taps on child views of SearchFragment's recent-search list. ivClear deletes one saved
 * search from both the PREFS_RECENTLY_SEARCH preference and the adapter. ivPlay plays the feed at
 * that position in searchResults, and other view ids do nothing.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

import app.model.FeedsModel;

import com.policeScanner.PoliceScannerRadio.R;


import java.util.List;

import org.json.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.MultiTypeFeedsAdapter;
import java.util.ArrayList;

public final class RecentSearchClickListener implements OnItemChildClickListener {

    public final SearchFragment owner;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivClear:
                // The saved array is copied into a new ArrayList and the entry at the tapped index
                // is removed. For example, saved a, b, c with position 1 becomes a, c. The
                // preference order must match the adapter rows for the right entry to go.
                List list = new ArrayList<>(PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"));
                list.remove(position);
                MultiTypeFeedsAdapter recentAdapter = owner.recentAdapter;
                if (recentAdapter != null) {
                    recentAdapter.removeAt(position);
                }
                // The whole saved array is replaced by the shortened list after the adapter row is
                // removed.
                PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(list));
                return;
            case R.id.ivPlay:
                FeedsModel feed = owner.searchResults.get(position);
                owner.playFeed(feed, 0, false);
                return;
        }
    }

    public RecentSearchClickListener(SearchFragment searchFragment) {
        super();
        this.owner = searchFragment;
    }

}

/*
 * Mirrors each emitted favorites list into FavoriteFragment: the list replaces feedModels,
 * favorites is rebuilt by mapping each FeedModel to the FeedsModel the adapter shows, and the
 * adapter gets the new list.
 */
package app.ui;

import com.google.gson.Gson;
import com.policeScanner.PoliceScannerRadio.R;

import feed.model.FeedModel;
import app.model.CountiesModel;
import app.model.FeedsModel;

import java.util.List;
import androidx.lifecycle.Observer;
import java.util.Collections;

public final class FeedsObserver implements Observer<List<FeedModel>> {

    public final FavoriteFragment fragment;

    public FeedsObserver(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onChanged(List<FeedModel> list) {
        FavoriteFragment favoriteFragment = this.fragment;
        favoriteFragment.feedModels.clear();
        favoriteFragment.feedModels.addAll(list);
        // The empty view is set on every change, so an empty list shows the favorites placeholder.
        favoriteFragment.favoritesAdapter.setEmptyView(R.layout.layout_favorite_empty_view);
        favoriteFragment.favorites.clear();
        for (FeedModel feedModel : list) {
            String counties = feedModel.counties;
            boolean noCounties;
            // Null and empty counties both count as none; for example "" gives an empty county
            // list and no parse.
            if (counties == null || counties.length() == 0) {
                noCounties = true;
            } else {
                noCounties = false;
            }
            List<CountiesModel> countyList = Collections.emptyList();
            if (!noCounties) {
                countyList = Collections.singletonList(new Gson().fromJson(feedModel.counties, CountiesModel.class));
            }
            // Fields a FeedModel lacks get fixed values: zeros for the three numeric slots and an
            // empty string.
            favoriteFragment.favorites.add(new FeedsModel(feedModel.id, feedModel.descr, feedModel.listeners, feedModel.alert, countyList, 0, feedModel.genre, 0, 0, "", feedModel.status));
        }
        favoriteFragment.favoritesAdapter.setList(favoriteFragment.favorites);
    }
}

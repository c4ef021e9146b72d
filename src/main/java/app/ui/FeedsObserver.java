package app.ui;

import com.google.gson.Gson;
import com.policeScanner.PoliceScannerRadio.R;

import feed.model.FeedModel;
import app.model.CountyModel;
import app.model.FeedsModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedsObserver implements e.s.s {

    public final FavoriteFragment fragment;

    public FeedsObserver(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public final void a(Object obj) {
        FavoriteFragment favoriteFragment = this.fragment;
        List<FeedModel> list = (List) obj;
        Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
        // feedModels is replaced with the observed list, so delete-all later works on exactly
        // these feeds.
        favoriteFragment.feedModels.clear();
        favoriteFragment.feedModels.addAll(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        favoriteFragment.favoritesAdapter.C(R.layout.layout_favorite_empty_view);
        // favorites is rebuilt from scratch on every emission, so no stale entries remain.
        favoriteFragment.favorites.clear();
        for (FeedModel feedModel : list) {
            String counties = feedModel.counties;
            boolean noCounties;
            if (counties == null || counties.length() == 0) {
                noCounties = true;
            } else {
                noCounties = false;
            }
            List list2 = h.m.h_2.n;
            if (!noCounties) {
                // A non-empty counties string is parsed as one JSON CountyModel object, not an
                // array, giving a one-element list. Malformed JSON makes Gson throw.
                list2 = h.m.e_2.a(new CountyModel[]{new Gson().fromJson(feedModel.counties, CountyModel.class)});
            }
            favoriteFragment.favorites.add(new FeedsModel(feedModel.id, feedModel.descr, feedModel.listeners, feedModel.alert, list2, 0, feedModel.genre, 0, 0, "", feedModel.status));
        }
        favoriteFragment.favoritesAdapter.D(favoriteFragment.favorites);
    }
}

package app.ui;

import android.view.View;

import app.model.FeedsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FeedsItemClickListener implements OnItemClickListener {
    public final NearbyFragment fragment;

    public FeedsItemClickListener(NearbyFragment locateFragment) {
        this.fragment = locateFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NearbyFragment locateFragment = this.fragment;
        // position must index items. A non-FeedsModel entry would throw on the cast.
        Object feed = locateFragment.getItems().get(position);
        locateFragment.playFeed((FeedsModel) feed, 0, false);
    }
}

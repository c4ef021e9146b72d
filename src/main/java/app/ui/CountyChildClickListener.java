package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class CountyChildClickListener implements OnItemChildClickListener {
    public final CountiesFragment fragment;

    public CountyChildClickListener(CountiesFragment countyFragment) {
        this.fragment = countyFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CountiesFragment countyFragment = this.fragment;
        // A tap on a child view behaves like a row tap: the county id is stored, then the county
        // feeds step opens.
        PrefsUtils.putInt("EXTRAS_COUNTY_ID", countyFragment.getItems().get(position).id);
        countyFragment.notifyStepperChanged(3);
    }
}

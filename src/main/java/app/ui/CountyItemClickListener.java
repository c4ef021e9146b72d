package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class CountyItemClickListener implements f.d.a.a.a.d.b {
    public final CountyFragment fragment;

    public CountyItemClickListener(CountyFragment countyFragment) {
        this.fragment = countyFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        CountyFragment countyFragment = this.fragment;
        // position must index countyList as shown. The id is stored before openFeeds runs.
        PrefsUtils.putInt("EXTRAS_COUNTY_ID", countyFragment.countyList.get(position).id);
        countyFragment.openFeeds(3);
    }
}

package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class CountyChildClickListener implements f.d.a.a.a.d.a {
    public final CountyFragment fragment;

    public CountyChildClickListener(CountyFragment countyFragment) {
        this.fragment = countyFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        CountyFragment countyFragment = this.fragment;
        // A tap on a child view behaves like a row tap: the county id is stored, then openFeeds
        // runs.
        PrefsUtils.putInt("EXTRAS_COUNTY_ID", countyFragment.countyList.get(position).id);
        countyFragment.openFeeds(3);
    }
}

package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class CountryItemClickListener implements f.d.a.a.a.d.b {
    public final CountriesFragment fragment;

    public CountryItemClickListener(CountriesFragment countriesFragment) {
        this.fragment = countriesFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        CountriesFragment countriesFragment = this.fragment;
        // position must index countryList as displayed. The id is written before openFeeds runs.
        PrefsUtils.putInt("EXTRAS_COUNTRIES_ID", countriesFragment.countryList.get(position).id);
        countriesFragment.openFeeds(1);
    }
}

package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class CountryChildClickListener implements f.d.a.a.a.d.a {
    public final CountriesFragment fragment;

    public CountryChildClickListener(CountriesFragment countriesFragment) {
        this.fragment = countriesFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        CountriesFragment countriesFragment = this.fragment;
        // A child-view tap stores the country id, then opens feeds, the same as a row tap.
        PrefsUtils.putInt("EXTRAS_COUNTRIES_ID", countriesFragment.countryList.get(position).id);
        countriesFragment.openFeeds(1);
    }
}

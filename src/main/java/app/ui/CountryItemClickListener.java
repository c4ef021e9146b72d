/*
 * Handles a tap on a country row by saving that country's id in preferences and asking the
 * fragment to advance its stepper.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CountryItemClickListener implements OnItemClickListener {
    public final CountriesFragment fragment;

    public CountryItemClickListener(CountriesFragment countriesFragment) {
        this.fragment = countriesFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CountriesFragment countriesFragment = this.fragment;
        // position must index countries as displayed. The id is written before the next step opens.
        PrefsUtils.putInt("EXTRAS_COUNTRIES_ID", countriesFragment.getCountries().get(position).id);
        // Step 1 is the same step CountryChildClickListener sends, so a row tap and a child tap
        // lead to the same screen.
        countriesFragment.sendStepperChanged(1);
    }
}

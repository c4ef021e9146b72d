/*
 * Handles a tap on a child view inside a country row the same way as a row tap. The country's id
 * is saved under EXTRAS_COUNTRIES_ID, then the fragment moves the stepper to step 1.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class CountryChildClickListener implements OnItemChildClickListener {
    public final CountriesFragment fragment;

    public CountryChildClickListener(CountriesFragment countriesFragment) {
        this.fragment = countriesFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CountriesFragment countriesFragment = this.fragment;
        // position must index the fragment's country list in the order the adapter shows it, or a
        // different country's id is saved.
        PrefsUtils.putInt("EXTRAS_COUNTRIES_ID", countriesFragment.getCountries().get(position).id);
        countriesFragment.sendStepperChanged(1);
    }
}

/*
 * Answers a swipe-to-refresh gesture by asking CountriesFragment to load its countries again.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class CountriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CountriesFragment owner;

    @Override
    public final void onRefresh() {
        owner.loadCountries();
    }

    public CountriesRefreshListener(CountriesFragment countriesFragment) {
        super();
        this.owner = countriesFragment;
    }
}

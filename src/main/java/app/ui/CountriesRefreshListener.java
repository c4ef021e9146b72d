package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class CountriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CountriesFragment owner;

    @Override
    public final void onRefresh() {
        CountriesFragment this$0 = this.owner;
        this$0.loadCountries();
    }

    public CountriesRefreshListener(CountriesFragment countriesFragment) {
        super();
        this.owner = countriesFragment;
    }
}

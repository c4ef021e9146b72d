package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h.q.b.e_2;

public final class CountriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CountriesFragment owner;

    @Override
    public final void onRefresh() {
        CountriesFragment this$0 = this.owner;
        int i = CountriesFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        this$0.loadCountries();
    }

    public CountriesRefreshListener(CountriesFragment countriesFragment) {
        super();
        this.owner = countriesFragment;
    }
}

package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CountriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CountriesFragment owner;

    @Override
    public final void onRefresh() {
        CountriesFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadCountries();
    }

    public CountriesRefreshListener(CountriesFragment countriesFragment) {
        super();
        this.owner = countriesFragment;
    }
}

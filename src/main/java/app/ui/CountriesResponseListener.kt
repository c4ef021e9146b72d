package app.ui

import app.api.CountriesRequest
import app.network.Response
import app.network.ResponseCallback

class CountriesResponseListener(private val fragment: CountriesFragment) : ResponseCallback {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The cast throws ClassCastException if any other Response type reaches this listener.
     */
    override fun onResponse(response: Response) {
        (response as CountriesRequest.CountriesResponse).let {
            // This is cleared before the status check, so the spinner stops on failure too.
            fragment.binding.swipeRefresh.isRefreshing = false
            if (it.errorCode != DEFAULT_VALUE) return
            // An empty country list leaves the previous entries shown.
            if (it.countries.size > DEFAULT_VALUE) {
                fragment.countries.clear()
                fragment.countries.addAll(it.countries)
                if (fragment.countries.size > DEFAULT_VALUE) fragment.adapter.setList(fragment.countries)
            }
        }
    }

}

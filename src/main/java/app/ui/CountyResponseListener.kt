package app.ui

import app.api.CountyRequest
import app.network.Response
import app.network.ResponseCallback

class CountyResponseListener(val fragment: CountyFragment): ResponseCallback {

    override fun onResponse(response: Response) {
        val countyResponse = response as CountyRequest.Response
        // The spinner stops on every response. Only code 0 with at least one county replaces the
        // list, and anything else keeps the current counties.
        fragment.binding.reloadLayout.isRefreshing = false
        if (countyResponse.code == 0) {
            val results = countyResponse.counties
            if (results.size > 0) {
                fragment.counties.clear()
                fragment.counties.addAll(results)
                if (fragment.counties.isNotEmpty()) {
                    fragment.adapter.setNewData(fragment.counties)
                }
            }
        }
    }
}

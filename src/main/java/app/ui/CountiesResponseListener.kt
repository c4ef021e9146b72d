/*
 * Handles a counties/states response for CountiesFragment by stopping its spinner; only an
 * error-free, non-empty result replaces the fragment's items and is pushed to its adapter.
 */
package app.ui

import app.api.CountiesStatesRequest
import app.network.Response
import app.network.ResponseCallback

class CountiesResponseListener(val owner: CountiesFragment) : ResponseCallback {

    override fun onResponse(response: Response) {
        // The cast throws if any other response type is delivered.
        val res = response as CountiesStatesRequest.CountiesStatesResponse
        owner.binding.swipeRefresh.isRefreshing = false
        if (res.errorCode == 0 && res.countiesStates.size > 0) {
            owner.items.clear()
            owner.items.addAll(res.countiesStates)
            if (owner.items.size > 0) {
                owner.adapter.setList(owner.items)
            }
        }
    }
}

/*
 * Handles a county feed response for a FeedFragment: the refresh spinner always stops, and only
 * when errorCode is 0 and feeds is non-empty are the fragment's items replaced and passed to its
 * adapter.
 */
package app.ui

import app.api.CountyRequest
import app.network.Response
import app.network.ResponseCallback

class CountyResponseListener(val fragment: FeedFragment): ResponseCallback {

    override fun onResponse(response: Response) {
        val countyResponse = response as CountyRequest.CountyResponse
        fragment.binding.reloadLayout.isRefreshing = false
        if (countyResponse.errorCode == 0) {
            val results = countyResponse.feeds
            if (results.size > 0) {
                fragment.items.clear()
                fragment.items.addAll(results)
                if (fragment.items.isNotEmpty()) {
                    fragment.adapter.setList(fragment.items)
                }
            }
        }
    }
}

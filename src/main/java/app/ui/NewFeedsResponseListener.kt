/*
 * Applies a NewFeedsResponse to a NewFeedFragment. The refresh spinner always stops, and only
 * error code 0 with at least one feed replaces the fragment's items and passes them to the
 * adapter.
 */
package app.ui

import app.api.NewFeedsRequest
import app.network.Response
import app.network.ResponseCallback

class NewFeedsResponseListener(private val fragment: NewFeedFragment) : ResponseCallback {
    override fun onResponse(data: Response) {
        val result = data as NewFeedsRequest.NewFeedsResponse
        fragment.binding.swipeRefresh.isRefreshing = false
        if (result.errorCode == 0) {
            // An error or an empty feed list leaves the earlier items on screen.
            if (result.feeds.size > 0) {
                fragment.items.clear()
                fragment.items.addAll(result.feeds)
                if (!fragment.items.isNullOrEmpty()) {
                    fragment.adapter.setList(fragment.items)
                }
            }
        }
    }
}

/*
 * Handles the top feeds response for TopFeedsFragment. It casts the response, stops the
 * swipe-refresh spinner, and replaces the fragment's items and adapter list.
 */
package app.ui

import app.api.TopFeedsRequest
import app.network.Response
import app.network.ResponseCallback

class TopFeedsResponseHandler constructor(fragment: TopFeedsFragment) :
    ResponseCallback {
    val fragment = fragment
    override fun onResponse(response: Response) {
        with (fragment) {
            with (binding) {
                val feeds = (response as TopFeedsRequest.TopFeedsResponse)
                with (swipeRefresh) {
                    isRefreshing = false
                }
                // The list is replaced only when errorCode is 0 and at least one feed came back;
                // otherwise the old rows stay.
                if (feeds.errorCode == 0 && feeds.feeds.size > 0) {
                    items.clear()
                    items.addAll(feeds.feeds)
                    if (items.size > 0) {
                        adapter.setList(items)
                    }
                }
            }
        }
    }
}

package app.ui

import app.api.NearbyRequest
import app.network.Response
import app.network.ResponseCallback

/**
 * Implementation of the [ResponseCallback] for processing the
 * response from NearbyFeeds.
 * @param owner the instance of [NearbyFragment]
 */
class NearbyFeedsCallback(private val owner: NearbyFragment) : ResponseCallback {
    /**
     * @see ResponseCallback.onResponse
     */
    override fun onResponse(response: Response) {
        // Throws ClassCastException if any other response type reaches this callback.
        response as NearbyRequest.NearbyResponse

        // The indicator stops for every status, even when the list is left untouched.
        owner.binding.swipeRefresh.isRefreshing = false
        if (response.errorCode == 0) {
            // The list is replaced only when a location is known and feeds arrived. An empty
            // result keeps the previous items on screen.
            if (owner.hasLocation && response.feeds.isNotEmpty()) {
                owner.items.clear()
                owner.items.addAll(response.feeds)

                if (owner.items.isNotEmpty()) {
                    owner.adapter.setList(owner.items)
                }
            }
        }
    }
}

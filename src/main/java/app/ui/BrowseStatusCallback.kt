package app.ui

import app.api.StatusRequest
import app.network.Response
import app.network.ResponseCallback
import app.item.ItemModel

/**
 * Implementation of the [ResponseCallback] for processing the
 * status response for [BrowseFragment]
 * @param owner the instance of [BrowseFragment]
 */
class BrowseStatusCallback(private val owner: BrowseFragment) : ResponseCallback {
    /**
     * @see ResponseCallback.onResponse
     */
    override fun onResponse(response: Response) {
        // Throws ClassCastException if any other response type reaches this callback.
        response as StatusRequest.StatusResponse

        owner.binding.swipeRefresh.isRefreshing = false
        if (response.errorCode == 0) {
            response.alertInfo?.let {
                // Requires at least one item already in the list, since index 0 is replaced, not
                // inserted.
                owner.items.removeAt(0)
                val headerModel = ItemModel(1, it)
                owner.items.add(0, headerModel)
                owner.adapter.notifyItemChanged(0)
            }
        }
    }
}

/*
 * Handles a StatusResponse for AlertFeedFragment. The spinner stops, and on error code 0 with
 * alert info the count is stored. A positive count restarts the spinner and sends it as the alert
 * parameter through alertFeedsApi, answered by AlertFeedsResponseListener.
 */
package app.ui

import app.api.StatusRequest
import app.network.Response
import app.network.ResponseCallback

class StatusResponseListener(private val fragment: AlertFeedFragment) : ResponseCallback {
    override fun onResponse(data: Response) {
        val result = data as StatusRequest.StatusResponse
        fragment.binding.swipeRefresh.isRefreshing = false
        if (result.errorCode == 0) {
            result.alertInfo?.let {
                // alertCount takes the alert count even when it is 0.
                fragment.alertCount = it.count
                if (it.count > 0) {
                    // For example, a count of 5 sends alert=5, while a count of 0 leaves the
                    // spinner off and makes no second request.
                    fragment.binding.swipeRefresh.isRefreshing = true
                    fragment.alertFeedsApi.params["alert"] = it.count.toString()
                    fragment.alertFeedsApi.execute(AlertFeedsResponseListener(fragment))
                }
            }
        }
    }
}

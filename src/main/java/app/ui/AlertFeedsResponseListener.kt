/*
 * Applies an alert feeds reply to AlertFeedFragment, replacing its items in place only when
 * errorCode is zero and the reply has feeds.
 */
package app.ui

import app.api.AlertFeedsRequest
import app.network.Response
import app.network.ResponseCallback

class AlertFeedsResponseListener(private val fragment: AlertFeedFragment) : ResponseCallback {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onResponse(response: Response) {
        (response as AlertFeedsRequest.AlertFeedsResponse).let {

            // This runs before the error check, so a failed reply also stops the spinner.
            fragment.binding.swipeRefresh.isRefreshing = false

            if (it.errorCode != DEFAULT_VALUE) return
            if (it.feeds.size > DEFAULT_VALUE) {
                fragment.items.clear()
                fragment.items.addAll(it.feeds)
                if (fragment.items.size > DEFAULT_VALUE) fragment.adapter.setList(fragment.items)
            }
        }
    }
}

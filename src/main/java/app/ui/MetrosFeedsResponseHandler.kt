package app.ui

import app.api.MetrosFeedsRequest
import app.network.Response
import app.network.ResponseCallback

class MetrosFeedsResponseHandler(private val fragment: FeedListFragment) : ResponseCallback {
    override fun onResponse(response: Response) {
        val result = response as MetrosFeedsRequest.MetrosFeedsResponse
        // The spinner stops on every response; only code 0 with feeds replaces the list.
        fragment.binding.reloadLayout.isRefreshing = false
        if (result.errorCode == 0 && result.feeds.size > 0) {
            fragment.feeds.clear()
            fragment.feeds.addAll(result.feeds)
            fragment.adapter.setList(fragment.feeds)
        }
    }
}

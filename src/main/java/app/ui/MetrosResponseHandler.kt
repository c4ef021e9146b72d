/*
 * Handles the metros list response for MetrosFragment. It casts the response, stops the
 * swipe-refresh spinner, and replaces the fragment's items and adapter list.
 */
package app.ui

import app.api.MetrosRequest
import app.network.Response
import app.network.ResponseCallback

class MetrosResponseHandler constructor(fragment: MetrosFragment) : ResponseCallback {
    val fragment = fragment
    override fun onResponse(response: Response) {
        with (fragment) {
            with (binding) {
                val metros = (response as MetrosRequest.MetrosResponse)
                with (swipeRefresh) {
                    isRefreshing = false
                }
                // The list is replaced only when errorCode is 0 and at least one metro came back.
                // On an error or empty result, the old rows stay on screen.
                if (metros.errorCode == 0 && metros.metros.size > 0) {
                    items.clear()
                    items.addAll(metros.metros)
                    if (items.size > 0) {
                        adapter.setList(items)
                    }
                }
            }
        }
    }
}

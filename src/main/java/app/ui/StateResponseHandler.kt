/*
 * Handles the states list response for StateFragment. It casts the response, stops the
 * swipe-refresh spinner, and replaces the fragment's items and adapter list.
 */
package app.ui

import app.api.StatesRequest
import app.network.Response
import app.network.ResponseCallback

class StateResponseHandler constructor(fragment: StateFragment) : ResponseCallback {
    val fragment = fragment
    override fun onResponse(response: Response) {
        with (fragment) {
            with (binding) {
                val state = (response as StatesRequest.StatesResponse)
                with (swipeRefresh) {
                    isRefreshing = false
                }
                // The list is replaced only when errorCode is 0 and at least one state came back;
                // otherwise the old rows stay.
                if (state.errorCode == 0 && state.states.size > 0) {
                    items.clear()
                    items.addAll(state.states)
                    if (items.size > 0) {
                        adapter.setList(items)
                    }
                }
            }
        }
    }
}

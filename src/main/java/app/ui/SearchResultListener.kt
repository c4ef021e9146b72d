/*
 * On each search response, stops the spinner and records the query in the PREFS_RECENTLY_SEARCH
 * list stored as JSON. It mirrors that change in the fragment's recentAdapter and, when errorCode
 * is 0, replaces the fragment's results and shows them as type-2 rows in that same adapter.
 */
package app.ui

import androidx.core.utils.PrefsUtils
import app.api.SearchRequest
import app.item.ItemModel
import app.network.Response
import app.network.ResponseCallback
import org.json.JSONArray

class SearchResultListener(
    val owner: SearchFragment,
    val query: String
) : ResponseCallback {

    override fun onResponse(response: Response) {
        val searchKeyword = query
        val res = response as SearchRequest.SearchResponse
        owner.binding.swipeRefresh.isRefreshing = false
        val recentSearchArray =
            PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH").toMutableList()
        // keep at most 25 recent searches, newest first
        if (recentSearchArray.size < 25) {
            // A query that is already stored is left in place and not moved to the front.
            if (!recentSearchArray.contains(searchKeyword)) {
                recentSearchArray.add(0, searchKeyword)
                owner.recentAdapter?.addData(0, ItemModel(1, searchKeyword))
            }
        } else {
            if (!recentSearchArray.contains(searchKeyword)) {
                // With 25 stored entries, index 24 is the oldest; it is dropped before the new
                // query goes in at 0, so the count stays at 25.
                recentSearchArray.removeAt(24)
                owner.recentAdapter?.removeAt(24)
                recentSearchArray.add(0, searchKeyword)
                owner.recentAdapter?.addData(0, ItemModel(1, searchKeyword))
            }
        }
        // The list is saved even when the query was already present or the request failed.
        PrefsUtils.putJSONArray(
            "PREFS_RECENTLY_SEARCH",
            JSONArray(recentSearchArray)
        )

        if (res.errorCode == 0) {
            owner.searchResults.clear()
            owner.searchResults.addAll(res.results)

            owner.recentAdapter?.setList(res.results.map { feedsModel ->
                ItemModel(2, feedsModel)
            })
        }
    }
}

package app.ui

import android.view.View
import app.core.SearchMultiItemModel

class SearchItemClickListener(private val owner: SearchFragment) :
    f.d.a.a.a.d.b {

    override fun a(adapter: f.d.a.a.a.b<*, *>, view: View, position: Int) {
        // The cast throws for any item that is not a SearchMultiItemModel.
        val model: SearchMultiItemModel = adapter.c[position] as SearchMultiItemModel

        // Types other than 1 and 2 are ignored.
        when (model.type) {
            // search history entry
            1 -> {
                val history: String = model.data as String

                owner.binding.searchInput.setText(history)
                // Setting the text can reopen the suggestion drop-down, so it is closed before the
                // search runs.
                owner.binding.searchInput.dismissDropDown()
                owner.performSearch(history)
            }
            // feed result
            2 -> {
                // feedsList is indexed by adapter position, so it must stay aligned with the
                // adapter's items.
                val feed = owner.feedsList[position]
                owner.playFeed(feed, 0, false)
            }
        }
    }

}

package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import app.item.ItemModel

class SearchItemClickListener(private val owner: SearchFragment) :
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws for any item that is not an ItemModel.
        val model: ItemModel = adapter.data[position] as ItemModel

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
                // searchResults is indexed by adapter position, so it must stay aligned with the
                // adapter's items.
                val feed = owner.searchResults[position]
                owner.playFeed(feed, 0, false)
            }
        }
    }

}

/*
 * Binds a mixed browse list in which one row kind shows feed and listener totals and the other
 * shows an icon with a title. The init block ties each type number to a layout, and the adapter
 * base calls convert for each shown row, which casts item.data according to that same number.
 */
package app.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.policeScanner.PoliceScannerRadio.R
import app.item.ItemModel
import app.model.AlertInfo
import app.model.BrowseItemModel
import app.util.CountFormatter

/**
 * Type 1 rows carry an AlertInfo and type 2 rows a BrowseItemModel; convert casts item data by
 * type, so the two must match.
 */
class BrowseAdapter(data: List<ItemModel>) :
    BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder>(data as MutableList<ItemModel>) {
    init {
        addItemType(1, R.layout.layout_browse_item_status)
        addItemType(2, R.layout.layout_browse_item_item)
    }

    override fun convert(holder: BaseViewHolder, item: ItemModel) {
        when (item.type) {
            1 -> {
                val statusModel = item.data as AlertInfo
                holder
                    .setText(R.id.tvFeedCounter,
                        when {
                            // A negative count is shown as "..." in place of a number; the
                            // listener counter below follows the same three cases.
                            statusModel.feeds < 0 -> "..."
                            // Zero and one both take the singular string, so feeds = 0 reads
                            // through amount_feed and feeds = 2 through amount_feeds;
                            // CountFormatter turns the number into its shown text first.
                            statusModel.feeds <= 1 -> context.getString(R.string.amount_feed, CountFormatter.format(statusModel.feeds))
                            else -> context.getString(R.string.amount_feeds, CountFormatter.format(statusModel.feeds))
                        }
                    )
                    .setText(R.id.tvListenersCounter,
                        when {
                            statusModel.listeners < 0 -> "..."
                            statusModel.listeners <= 1 -> context.getString(R.string.s_amount_listener, CountFormatter.format(statusModel.listeners))
                            else -> context.getString(R.string.s_amount_listeners, CountFormatter.format(statusModel.listeners))
                        }
                    )
            }
            2 -> {
                val itemModel = item.data as BrowseItemModel
                holder
                    .setImageResource(R.id.ivIcon, itemModel.icon)
                    .setText(R.id.tvTitle, itemModel.title)
            }
        }
    }
}

package app.item

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a multi-type list: its view type and the data the row shows.
 */
class ItemModel(val type: Int, @JvmField val data: Any?) : MultiItemEntity {
    override val itemType: Int
        get() = type
}

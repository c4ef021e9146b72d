/*
 * Binds the settings list, whose rows are plain entries, entries with a subtitle, section headers
 * and a row using the remove-ads layout. convert fills only the views that each type's layout
 * holds, reading item.data as the class comment states.
 */
package app.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.policeScanner.PoliceScannerRadio.R
import app.item.ItemModel
import app.setting.SettingInfo

/**
 * Types 2 and 6 carry a SettingInfo, with 6 adding a subtitle. Type 5 carries a plain String
 * header, and type 4 has nothing to bind.
 */
class SettingAdapter(data: List<ItemModel>) :
    BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder>(data as MutableList<ItemModel>) {
    /**
     * A type needs both a layout here and a branch in convert; every registered type has a
     * matching branch.
     */
    init {
        addItemType(2, R.layout.layout_setting_item_item)
        addItemType(6, R.layout.layout_setting_item_item_detail)
        addItemType(5, R.layout.layout_setting_item_header)
        addItemType(4, R.layout.layout_setting_item_remove_ads)
    }

    override fun convert(holder: BaseViewHolder, item: ItemModel) {
        when (item.type) {
            2 -> {
                val setting = item.data as SettingInfo
                holder
                    .setImageResource(R.id.ivIcon, setting.icon)
                    .setText(R.id.tvTitle, setting.title)
            }
            6 -> {
                val setting = item.data as SettingInfo
                holder
                    .setImageResource(R.id.ivIcon, setting.icon)
                    .setText(R.id.tvTitle, setting.title)
                    .setText(R.id.tvSubtitle, setting.subtitle)
            }
            5 -> {
                holder.setText(R.id.tvTitle, item.data as String)
            }
            4 -> Unit
        }
    }
}

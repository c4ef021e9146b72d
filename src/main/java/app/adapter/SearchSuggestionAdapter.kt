/*
 * Supplies suggestion rows to an auto-complete list whose content is narrowed by a
 * case-insensitive title filter. Items enter through add, which records them in allItems as well
 * as in the shown list. performFiltering rebuilds the suggestions buffer from allItems, and
 * publishResults replaces the shown rows with that buffer. getView inflates or reuses a row and
 * writes the item's title into it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.item.SuggestionItem
import com.policeScanner.PoliceScannerRadio.R
import java.util.Locale

class SearchSuggestionAdapter(context: Context) : ArrayAdapter<SuggestionItem>(context, 0), View.OnClickListener {
    /**
     * Reused buffer holding the latest filter matches; it is handed out as the filter result
     * rather than copied.
     */
    private val suggestions: ArrayList<SuggestionItem> = ArrayList()
    // Every suggestion given to the adapter. Filtering reads these rather than the shown subset,
    // so a shorter or different text brings back what an earlier one hid.
    private val allItems: ArrayList<SuggestionItem> = ArrayList()

    private val filter: Filter = object : Filter() {
        // When a suggestion is chosen, its title is the text that stands for it.
        override fun convertResultToString(resultValue: Any): CharSequence {
            resultValue as SuggestionItem
            return resultValue.title
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // With a null constraint the buffer is left as the previous run filled it. Matching is
            // a substring test on lowercased text: "bay" keeps a title "North Bay" and drops
            // "Oakland".
            if (null != constraint) {
                suggestions.clear()
                val count = allItems.size
                if (count > 0) {
                    var i = 0
                    do {
                        val item = allItems[i++]

                        item?.let {
                            if (it.title.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))) {
                                suggestions.add(it)
                            }
                        }
                    } while (i < count)
                }
            }
            return FilterResults().also {
                it.values = suggestions
                it.count = suggestions.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.values?.let { list ->
                list as ArrayList<SuggestionItem>
                this@SearchSuggestionAdapter.also {
                    // super.clear is used so that the overridden clear, which also empties
                    // allItems, is bypassed and later filters still see every item.
                    super@SearchSuggestionAdapter.clear()
                    it.addAll(list)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    private var inflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getFilter(): Filter = filter

    /**
     * Null items reach the shown list but are not recorded for filtering.
     */
    override fun add(item: SuggestionItem?) {
        item?.let { allItems.add(it) }
        super.add(item)
    }

    override fun clear() {
        allItems.clear()
        super.clear()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View
        val viewHolder: SuggestionViewHolder
        if (null == convertView) {
            viewHolder = SuggestionViewHolder()
            rowView = inflater!!.inflate(R.layout.layout_search_suggestion_item, parent, false)
            viewHolder.title = rowView.findViewById(R.id.tvTitle)
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            viewHolder = rowView.tag as SuggestionViewHolder
        }
        getItem(position)?.let {
            viewHolder.title!!.text = it.title
        }
        return rowView
    }

    /**
     * Row taps reach the text field's item click listener, so the adapter itself does nothing.
     */
    override fun onClick(view: View) {
    }

    class SuggestionViewHolder {
        var title: TextView? = null
    }
}

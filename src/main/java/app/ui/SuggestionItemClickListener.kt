package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import app.item.SuggestionItem

class SuggestionItemClickListener(private val owner: SearchFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val activity = owner.requireActivity()
        // Hide the soft keyboard, then search for the picked suggestion.
        try {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
            )
        } catch (ex: Exception) {
        }

        // The cast assumes the adapter only holds SuggestionItem rows.
        val suggestion = parent.getItemAtPosition(position) as SuggestionItem

        owner.performSearch(suggestion.title)
    }
}

/*
 * Runs a search when the keyboard's search action fires: it hides the soft keyboard, closes the
 * suggestion dropdown, and passes the typed text to SearchFragment.performSearch.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(
    private val fragment: SearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val activity = fragment.requireActivity()
            // currentFocus can be null, and the !! then throws; the catch absorbs that, so the
            // dropdown is still closed and the search still runs.
            try {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (exception: Exception) {
                // no-op
            }
            fragment.binding.searchInput.dismissDropDown()
            fragment.performSearch(fragment.binding.searchInput.text.toString())
            // Returning true marks the action as handled; any other action returns false and keeps
            // the default handling.
            return true
        }
        return false
    }
}

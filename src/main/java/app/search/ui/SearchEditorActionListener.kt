/*
 * Handles the keyboard's search action for SearchFragment. A non-blank trimmed query goes to
 * performSearch and the soft keyboard is then hidden. A blank one empties and refreshes the
 * history and suggestion adapters.
 */
package app.search.ui

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import z2c.begin.dashboard.home.search.SearchFragment

class SearchEditorActionListener(@JvmField val fragment: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val query = v.text.toString().trim()
            if (query.isNotEmpty()) {
                fragment.performSearch(query)
                // A failure while hiding the keyboard is only logged, so it cannot undo the search
                // already started.
                try {
                    val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                } catch (e: Exception) {
                    Log.d("${v::class.java.simpleName}", "showKeyboard exception: $e")
                }
            } else {
                fragment.historyAdapter?.apply {
                    this.items = emptyList()
                    this.refresh()
                }
                fragment.suggestionAdapter?.apply {
                    this.items = emptyList()
                    this.refresh()

                }
            }

        }
        // Returning false even after handling leaves the action unconsumed, so default handling
        // for it still runs.
        return false
    }
}

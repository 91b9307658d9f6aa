package login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.home.search.SearchFragment

/**
 * A click handler shared by several screens; [kind] picks the action: 9 (log in on TV) and 11
 * (the payment page) go back; 8 is the search screen's clear button.
 */
class ClickHandlerRef(@JvmField val owner: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            9, 11 -> (owner as Fragment).findNavController().navigateUp()
            8 -> {
                // Empties the query; the search text watcher then empties both lists.
                val fragment = owner as SearchFragment
                fragment.binding.searchEdit.setText("")
                fragment.binding.noResultSearch.visibility = View.GONE
            }
            else -> throw IllegalStateException("No handler for kind $kind")
        }
    }
}

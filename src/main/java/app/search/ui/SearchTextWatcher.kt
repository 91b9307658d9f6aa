/*
 * Reacts to edits in whichever field it is attached to, choosing behaviour by kind and casting
 * target to the matching screen type. A mismatched pair therefore throws ClassCastException when
 * that branch runs. onTextChanged acts only for kinds 0 and 1. afterTextChanged covers the rest:
 * loading or clearing search suggestions, toggling the add-profile save button, forwarding
 * edit-profile input and starting login-code verification.
 */
package app.search.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.setLoaderVisible
import com.bumptech.glide.ViewUtils
import com.hbb20.CountryCodePicker
import countrycode.CountryCodeSearch
import java.util.Locale
import z2c.begin.dashboard.home.search.SearchFragment
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.dashboard.me.silentLogin.SilentLoginTvFragment

/**
 * Text watcher shared by several screens; [kind] selects the one [target] belongs to:
 * 0 search box, 1 country code search, 2 country code picker, 3 add profile,
 * 4 edit profile, anything else the silent login code field.
 */
class SearchTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                // Reads the field through binding and trims it, so whitespace-only text counts as
                // empty and clears both adapters.
                val query = fragment.binding.searchEdit.text.toString().trim()
                if (query.isEmpty()) {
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

            1 -> {
                // s is assumed non-null here; a null throws before any view changes.
                val text = s!!.toString()
                val search = target as CountryCodeSearch
                val noResultView = search.noResultView
                noResultView.visibility = View.GONE
                val query = text.lowercase(Locale.getDefault())
                val filtered = search.filterCountries(
                    if (query.isNotEmpty() && query[0] == '+') query.substring(1) else query
                )
                search.filteredCountries = filtered
                // noResultView is hidden first and shown again only when the filter returns
                // nothing, so it always matches the latest query.
                if (filtered.size == 0) {
                    noResultView.visibility = View.VISIBLE
                }
                search.refresh()
                // Trimming every character up to space means whitespace-only text hides the clear
                // button.
                if (text.trim { it <= ' ' } == "") {
                    search.clearButton.visibility = View.GONE
                } else {
                    search.clearButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                // Suggestions are handled only while firstLoad is true. Unlike onTextChanged, the
                // query here is not trimmed, so a single space still triggers loadSubPages and a
                // tracking event.
                if (fragment.firstLoad) {
                    val query = s.toString()
                    if (query.isNotEmpty()) {
                        // Every non-empty edit requests sub-pages for the full text and tracks a
                        // "Suggestion" event, so typing "abc" one letter at a time makes three
                        // requests and three events.
                        fragment.searchViewModel.value.loadSubPages(query)
                        SearchFragment.trackSearchEvent("Suggestion", query)
                    } else {
                        fragment.suggestionAdapter?.apply {
                            this.items = emptyList()
                            this.refresh()
                        }
                    }
                }
            }

            1 -> {

            }

            2 -> {
                target as CountryCodePicker
            }

            3 -> {
                val blank = s.toString().isBlank()
                val fragment = target as AddProfileFragment
                // Blank input, including whitespace-only, calls ViewUtils.disable on the save button. Any
                // other input calls ViewUtils.enable.
                if (blank) {
                    val btnSave = fragment.binding.btnSave
                    fragment.requireContext()
                    ViewUtils.disable(btnSave)
                } else {
                    val btnSave = fragment.binding.btnSave
                    fragment.requireContext()
                    ViewUtils.enable(btnSave)
                }
            }

            // The untrimmed text is handed to onInputChanged as is.
            4 -> {
                (target as EditProfileFragment).onInputChanged(s.toString())
            }

            else -> {
                val code = s.toString()
                // Verification starts only when the text is exactly six characters long, and the
                // loader is shown first; five or seven characters do nothing.
                if (code.length == 6) {
                    code.toIntOrNull()
                    val fragment = target as SilentLoginTvFragment
                    fragment.setLoaderVisible(true)
                    fragment.viewModel.verifyCode(code)
                }
            }
        }
    }

}

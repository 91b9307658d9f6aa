/*
 * Receives a Result from a search request and updates fragment's views. A success with a non-null
 * body replaces the adapter on the matching recycler view and stores that adapter on the fragment.
 * A failure is only logged. A success whose body is null changes nothing beyond hiding the loader
 * in the results branch, and it is not logged as a failure either.
 */
package app.search.ui

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.setupLayout
import app.ui.adapters.MultiItemAdapter
import app.ui.hideLoader
import app.ui.logFragment
import com.bumptech.glide.ViewUtils
import contentdetails.ClickReferenceAdapter
import z2c.begin.dashboard.home.search.SearchFragment
import z2c.begin.network.models.SearchData
import z2c.begin.network.models.SearchResultsResponse
import z2c.begin.network.models.SearchSuggestionsResponse

/**
 * Shows search results ([requestType] 0) or search suggestions (any other value) in [fragment].
 */
class SearchResultsCallback(
    @JvmField val fragment: SearchFragment,
    @JvmField val requestType: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (requestType) {
            0 -> {
                // The loader is hidden before the outcome is inspected, so it disappears on
                // success, failure and null alike.
                fragment.hideLoader()
                // Only the Result wrapper is checked by this cast; a payload of another type fails
                // when responseObject is read.
                val outcome = result as Result<SearchResultsResponse?>
                val results = outcome.getOrNull()
                if (results != null) {
                    fragment.logFragment("fetchSearchResultsState: SUCCESS")

                    // ViewUtils.gone is applied to noResultSearch on every success. ViewUtils.visible follows only when
                    // responseObject is null or empty.
                    ViewUtils.gone(fragment.binding.noResultSearch)

                    val historySearches = results.responseObject
                    if (historySearches.isNullOrEmpty()) {
                        ViewUtils.visible(fragment.binding.noResultSearch)
                    }

                    val recyclerView = fragment.binding.recyclerView
                    Log.d(
                        recyclerView::class.java.simpleName, "setupHorizontalAdapter()"
                    )
                    // Each success installs a fresh two-column GridLayoutManager and a new
                    // adapter, replacing whatever the list showed before.
                    with(recyclerView) {
                        layoutManager =
                            GridLayoutManager(context, 2)
                        // Storing the adapter as historyAdapter lets the blank-query handlers in
                        // the editor action listener and text watcher clear it later. A null
                        // responseObject becomes an empty list here.
                        adapter = MultiItemAdapter(
                            items = historySearches ?: emptyList(),
                            context = fragment.requireContext(),
                            clickReference = ClickReferenceAdapter(
                                fragment, 4
                            ),
                        ).also { fragment.historyAdapter = it }
                    }
                }
                // onFailure runs only for a failed Result, so this log and the success path above
                // never both run for one outcome.
                outcome.onFailure {
                    fragment.logFragment("fetchSearchResultsState: ${it.localizedMessage}")
                }
            }

            else -> {
                // Unlike the results branch, this one leaves the loader untouched.
                val outcome = result as Result<SearchSuggestionsResponse?>
                val searchSuggestions = outcome.getOrNull()
                if (searchSuggestions != null) {
                    fragment.logFragment("fetchSearchResultsState: SUCCESS")

                    // noResultSearch is hidden here and this branch never shows it again, even
                    // when no suggestions arrive.
                    ViewUtils.gone(fragment.binding.noResultSearch)

                    // Only the first titleSuggest entry's options are shown. An empty titleSuggest
                    // changes neither the visibility nor the adapter of recyclerViewSuggestions,
                    // so earlier suggestions stay on screen.
                    val suggestions = searchSuggestions.responseObject.titleSuggest
                    if (suggestions.isNotEmpty()) {
                        val options = suggestions[0].options
                        if (options.isEmpty()) {
                            // With no options, the list is hidden but its previous adapter stays
                            // attached.
                            ViewUtils.gone(fragment.binding.recyclerViewSuggestions)
                        } else {
                            ViewUtils.visible(fragment.binding.recyclerViewSuggestions)
                            fragment.binding.recyclerViewSuggestions.setupLayout()

                            // Stored as suggestionAdapter so that the blank-query handlers can
                            // empty it later.
                            fragment.binding.recyclerViewSuggestions.adapter = MultiItemAdapter(
                                items = options,
                                context = fragment.requireContext(),
                                clickReference = ClickReferenceAdapter(
                                    fragment, 5
                                ),
                                marker = 0,
                            ).also { fragment.suggestionAdapter = it }
                        }
                    }
                }
                outcome.onFailure {
                    fragment.logFragment("fetchSearchResultsState: ${it.localizedMessage}")
                }
            }
        }
    }
}

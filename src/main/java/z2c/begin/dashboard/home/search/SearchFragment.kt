/*
 * Search screen. onCreateView inflates the layout and builds FragmentSearchBinding by hand from
 * required child views, failing with the name of the first one missing. onViewCreated focuses the
 * search field and opens the keyboard. It then attaches clear-button, editor-action and
 * text-change listeners, and observes the view model's categoryLiveData and subPagesLiveData
 * through SearchResultsCallback kinds 0 and 1. performSearch starts a category load for a key and
 * logs it through trackSearchEvent, which is static so callers outside a fragment instance can log
 * searches with other click sources. The view model, repository and API service are each built
 * lazily on first access to their value.
 */
package z2c.begin.dashboard.home.search

import z2c.begin.R
import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.home.HomeViewModel
import app.dashboard.home.LoadCategoryContinuation
import z2c.begin.databinding.FragmentSearchBinding
import app.home.ObserverWrapper
import app.parcel3.BaseFragment
import app.search.ui.LazyInstanceProvider
import app.search.ui.SearchEditorActionListener
import app.search.ui.SearchResultsCallback
import app.search.ui.SearchTextWatcher
import app.search.ui.SearchViewModelFactory
import app.ui.adapters.MultiItemAdapter
import app.ui.setLoaderVisible
import com.bumptech.glide.ViewUtils
import contentdetails.MultiCaseFactoryLambda
import login.ClickHandlerRef
import org.json.JSONObject
import views.ViewLookup

class SearchFragment : BaseFragment() {
    lateinit var binding: FragmentSearchBinding

    @JvmField
    val lazyApiService = lazy(LazyInstanceProvider)
    @JvmField
    var historyAdapter: MultiItemAdapter? = null
    @JvmField
    var suggestionAdapter: MultiItemAdapter? = null

    /**
     * Created on first access to value, with this fragment passed to the factory.
     */
    @JvmField
    val lazyRepository = lazy(MultiCaseFactoryLambda(this, 1))

    @JvmField
    val searchViewModel = lazy(SearchViewModelFactory(this))

    @JvmField
    var firstLoad = true
    companion object{
        /**
         * For example, performSearch("news") sends the event "Searched_item" with the payload
         * {"click_Source":"Search","search_item":"news"}.
         */
        @JvmStatic
        fun trackSearchEvent(clickSource: String, keyword: String) {
            val jsonObject = JSONObject().apply {
                put("click_Source", clickSource)
                put("search_item", keyword)
            }
            AnalyticsDispatcher.trackEventOrEmpty(
                2,
                "Searched_item", jsonObject
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.et_search
        val searchEdit = ViewLookup.findChildViewById(view, R.id.et_search) as EditText?
        if (searchEdit != null) {
            // missingId moves forward before each lookup, so it always names the view being
            // checked. If et_search and iv_clear exist but ll_search_bar does not, the exception
            // names ll_search_bar.
            missingId = R.id.iv_clear
            val clearButton = ViewLookup.findChildViewById(view, R.id.iv_clear) as ImageView?
            if (clearButton != null) {
                missingId = R.id.ll_search_bar
                // The search bar and the title are only checked for presence; the binding built
                // below does not keep them.
                if ((ViewLookup.findChildViewById(view, R.id.ll_search_bar) as LinearLayout?) != null) {
                    missingId = R.id.tv_no_result
                    val noResultSearch = ViewLookup.findChildViewById(view, R.id.tv_no_result) as TextView?
                    if (noResultSearch != null) {
                        missingId = R.id.recycler_view
                        val suggestionsRecycler = ViewLookup.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                        if (suggestionsRecycler != null) {
                            missingId = R.id.recycler_view_suggestions
                            val resultsRecycler = ViewLookup.findChildViewById(view, R.id.recycler_view_suggestions) as RecyclerView?
                            if (resultsRecycler != null) {
                                missingId = R.id.tv_search_title
                                if ((ViewLookup.findChildViewById(view, R.id.tv_search_title) as TextView?) != null) {
                                    val layout = view as RelativeLayout
                                    binding = FragmentSearchBinding(
                                        layout, searchEdit, clearButton, noResultSearch,
                                        suggestionsRecycler, resultsRecycler, 11
                                    )
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so the message identifies the
        // missing layout id precisely.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.searchEdit as EditText).requestFocus()
        ViewUtils.showKeyboard(binding.searchEdit as EditText)

        (binding.clearButton as ImageView).setOnClickListener(ClickHandlerRef(this, 8))
        (binding.searchEdit as EditText).setOnEditorActionListener(SearchEditorActionListener(this))

        (binding.searchEdit as EditText).addTextChangedListener(SearchTextWatcher(this, 0))

        (searchViewModel.value as HomeViewModel).categoryLiveData.observe(viewLifecycleOwner,
            ObserverWrapper(SearchResultsCallback(this, 0)))
        (searchViewModel.value as HomeViewModel).subPagesLiveData.observe(viewLifecycleOwner,
            ObserverWrapper(SearchResultsCallback(this, 1)))
    }

    /**
     * Runs one search: shows the loader, calls ViewUtils.gone on the no-result label, starts the category
     * load for the key, then records the event with the click source "Search".
     */
    fun performSearch(key:String){
        setLoaderVisible(true)
        ViewUtils.gone(binding.noResultSearch as TextView)
        // The first access here builds the view model if no listener or observer has built it yet.
        val viewModel = searchViewModel.value as HomeViewModel
        viewModel.loadCategory(key)
        trackSearchEvent("Search", key)
    }

}

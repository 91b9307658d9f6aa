/*
 * Drives infinite scrolling on the home page: when the nested scroll view reaches the bottom and
 * no load is running, it marks the fragment as loading and decides whether to fetch another page.
 * Page counts come either from the selected sub-page or from the first TopCategories entry in the
 * cached content for the current page. While pages remain, it asks the view model for the next
 * one; once all are loaded, it shows the category's embed URL in the fragment's WebView, wiring up
 * HeightBridge and EmbedWebViewClient.
 */
package app.home

import android.view.View
import androidx.core.widget.NestedScrollView
import app.state.AppGlobals
import app.dashboard.home.HomeViewModel
import app.ui.logFragment
import com.bumptech.glide.ViewUtils
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.network.models.TopCategories

class HomeScrollListener(private val homeFragment: HomeFragment) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollView = v as NestedScrollView
        // Bottom means the scroll offset has reached child height minus viewport height; e.g. a
        // 3000px child in a 1000px view counts as bottom from scrollY 2000.
        val isScrolledToBottom = scrollY >= (scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight)

        // isLoading blocks repeat triggers while the view stays at the bottom; this listener
        // resets it only on the embed path.
        if (!homeFragment.isLoading && isScrolledToBottom) {
            homeFragment.isLoading = true
            homeFragment.logFragment("nestedScrollView: isScrolledToBottom && isLoading=false")

            // The first list entry is taken as the category's TopCategories; an empty list throws
            // on get(0).
            val homeItemList = AppGlobals.pageContent?.contentMap?.get(homeFragment.pageName) as List<*>?
            val topCategory = homeItemList?.get(0) as TopCategories?

            val isSubPagesSelected = homeFragment.binding.tvSelectedGenre.visibility == View.VISIBLE

            // A visible genre label means a sub-page is chosen, and its counters are used; missing
            // counters default to 2 loaded pages.
            val loadedPages = if (isSubPagesSelected) {
                HomeFragment.selectedSubPages?.loadedPages ?: 2
            } else {
                topCategory?.loadedPages ?: 2
            }

            // Defaults differ: a sub-page without totals assumes 99, a category without totals
            // assumes 2.
            val apiTotalPages = if (isSubPagesSelected) {
                HomeFragment.selectedSubPages?.totalPages ?: 99
            } else {
                topCategory?.totalPages ?: 2
            }

            val sectionIdForApi = if (isSubPagesSelected) {
                homeFragment.currentTag
            } else {
                topCategory?.id ?: "C-NULL"
            }

            homeFragment.logFragment("apiTotalPages: $apiTotalPages --- loadedPages: $loadedPages")

            // A fetch happens while the total is at least the loaded count, with the loaded count
            // sent as the page number; e.g. total 5 with 3 loaded requests page 3, and the
            // defaults of 2 and 2 still request page 2.
            if (apiTotalPages >= loadedPages) {
                homeFragment.setRefreshingState("apiTotalPages >= loadedPages ", true)
                // The API is called only once the page's content is cached; otherwise the
                // refreshing state is switched on without a request.
                if (HomeViewModel.isPageContentCached(homeFragment.pageName)) {
                    homeFragment.logFragment("Call Pagination API")
                    homeFragment.shouldFetchFromApi = true
                    homeFragment.viewModel.loadPage(sectionIdForApi, loadedPages.toString())
                }
            } else {
                homeFragment.logFragment("Don't Call Pagination API - All pages loaded already")

                val homeItemList = AppGlobals.pageContent?.contentMap?.get(homeFragment.pageName) as List<*>?
                val topCategory = homeItemList?.get(0) as TopCategories?
                val embedUrl = topCategory?.embedUrl

                if (!embedUrl.isNullOrEmpty()) {
                    ViewUtils.visible(homeFragment.binding.webHome)
                    var url = embedUrl

                    if (url.isNullOrEmpty()) {
                        homeFragment.logFragment("WebView URL is null or empty")
                    } else if (homeFragment.referrerUrl == url) {
                        homeFragment.logFragment("WebView already loaded this URL. Skipping load.")
                    }else {
                        homeFragment.referrerUrl = url

                        val webSettings = homeFragment.binding.webHome.settings
                        webSettings.javaScriptEnabled = true
                        webSettings.domStorageEnabled = true
                        homeFragment.binding.webHome.isVerticalScrollBarEnabled = true
                        // The interface name must match the AndroidApp object that the injected
                        // script calls.
                        homeFragment.binding.webHome.addJavascriptInterface(
                            HeightBridge(homeFragment, homeFragment.requireContext()),
                            "AndroidApp"
                        )
                        homeFragment.binding.webHome.webViewClient = EmbedWebViewClient()
                        homeFragment.binding.webHome.loadUrl(url)
                    }
                    homeFragment.isLoading = false
                }
            }

        } else {
            homeFragment.logFragment("nestedScrollView: isLoading=${homeFragment.isLoading} -- do nothing")
        }
    }
}

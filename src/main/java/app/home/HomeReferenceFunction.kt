/*
 * Adapts two HomeFragment click handlers to a two-argument function, with kind picking which one
 * runs. Kind 0 handles a carousel item: it logs, sends a banner_clicked analytics event and opens
 * the payment screen for that item. Any other kind handles a top-category tab: it resets the
 * fragment's page state, rebinds scrolling, fetches the new page's data, then sends page_viewed.
 * receiver is the bound HomeFragment, and both paths return Unit.
 */
package app.home

import analytics.AnalyticsDispatcher
import app.ui.logFragment
import app.ui.openPaymentScreen
import com.bumptech.glide.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.network.models.FeatureContents
import z2c.begin.network.models.TopCategories

class HomeReferenceFunction(
    arity: Int, adaptee: Any?, owner: Class<*>?, name: String, sourceName: String,
    flag: Int, private val kind: Int
) : FunctionReferenceImpl(arity, adaptee, owner, name, sourceName, flag), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val homeItem = p1 as FeatureContents
                val fragment = receiver as HomeFragment
                fragment.logFragment("onCarouselItemClicked: ${homeItem.title}")

                // Analytics tracking
                val trackingKey = "banner_clicked"
                val props = JSONObject().apply {
                    // A null title is sent as an empty string; type goes in as it is.
                    put("banner_name", homeItem.title ?: "")
                    put("banner_type", homeItem.type)
                    put("banner_page", fragment.pageName)
                }
                AnalyticsDispatcher.trackEvent(trackingKey, props)

                // Both id and type must be non-null here, or the call throws before any
                // navigation.
                openPaymentScreen(
                    fragment, homeItem.id!!, homeItem.type!!, "HOME_FRAGMENT", pageName = fragment.pageName,
                    parentPageName = fragment.initialPageName
                )
                Unit
            }

            else -> {
                val topCategory = p1 as TopCategories
                val clickedPosition = p2 as Int
                val fragment = receiver as HomeFragment

                // State is cleared before pageName changes so fetchData and the new listener work
                // on the chosen category; e.g. clicking position 2 sets selectedCategoryIndex to 2
                // before the load starts.
                fragment.clearContainer()
                fragment.shouldFetchFromApi = false
                ViewUtils.gone(fragment.binding.tvSelectedGenre)
                ViewUtils.gone(fragment.binding.webHome)
                HomeFragment.selectedSubPages = null
                fragment.selectedCategoryIndex = clickedPosition
                fragment.pageName = topCategory.name ?: ""

                // A fresh listener is set and the view is scrolled to the top so pagination starts
                // over for the new page.
                fragment.binding.nestedScrollView.setOnScrollChangeListener(HomeScrollListener(fragment))
                fragment.binding.nestedScrollView.scrollTo(0, 0)
                fragment.fetchData()

                // Analytics tracking
                val trackingKey = "page_viewed"
                // pageName is read after the update, so the event names the newly selected
                // category.
                val props = JSONObject().apply {
                    put("page_name", fragment.pageName)
                }
                AnalyticsDispatcher.trackEvent(trackingKey, props)
                Unit
            }
        }
    }
}

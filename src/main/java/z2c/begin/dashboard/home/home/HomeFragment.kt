/*
 * Builds and runs the home screen: it inflates the layout, checks that every required view is
 * present, and keeps them in a binding. It then wires up the header and swipe refresh, starts
 * three view-model flow collectors, and loads content. fetchData reads page content from
 * AppGlobals when it is cached. Otherwise it checks for a cellular or Wi-Fi transport and asks
 * HomeViewModel for a page or for the top categories. Rendering adds an optional auto-scrolling
 * feature carousel and one horizontal row per non-empty carousel to the content LinearLayout.
 * onPause saves the vertical offset and the offset of each visible row into ObserverHolder under
 * "HOME_FRAGMENT". renderCarouselsAndContent restores these offsets when isFromSub is true.
 */
package z2c.begin.dashboard.home.home

import z2c.begin.R
import app.ui.adapters.CategoryAdapter
import app.ui.adapters.FeatureCarouselAdapter
import analytics.AnalyticsDispatcher
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.state.AppGlobals
import app.parcel3.BaseFragment
import bindings.HomeBinding
import com.android.installreferrer.api.InstallReferrerClient
import androidx.core.content.ContextCompat
import adapter.MixedContentAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.home.ObserverWrapper
import app.home.ToggleReferenceFunction
import app.home.HomeReferenceFunction
import app.home.HomeScrollListener
import app.home.HomeViewModelProviderLambda
import app.home.ObserverLambda
import app.home.PaginationStateLambda
import app.home.ProviderLambda
import app.home.RefreshTokenStateLambda
import app.home.TopCategoriesStateLambda
import app.home.ViewFactoryLambda
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import kotlin.jvm.internal.Ref
import app.ui.setupLayout
import app.dispatch.MessageHolder
import notifications.NotificationPermissionCallback
import org.json.JSONObject
import permissions.PermissionBuilder
import androidx.recyclerview.widget.PagerSnapHelper
import contentdetails.ClickReferenceAdapter
import referrer.ReferrerStateListener
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import scroll.ScrollRunnable
import app.state.DeepLinkStore
import app.state.ObserverHolder
import app.state.PrefsStore
import app.state.ScrollState
import tasks.FragmentRunnable
import app.ui.autoScroll
import utils.AutoScrollTouchListener
import app.ui.collectWhenStarted
import app.ui.logActivity
import app.ui.logFragment
import app.ui.showToastSafe
import androidx.navigation.fragment.findNavController
import app.dashboard.home.GenreClickListener
import app.dashboard.home.HomeViewModel
import views.ViewLookup
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.main.MainActivity
import z2c.begin.network.models.Carousels
import z2c.begin.network.models.FeatureContents
import z2c.begin.network.models.SubPages
import z2c.begin.network.models.TopCategories

@Suppress("LateinitUsage", "TooManyFunctions")
class HomeFragment : BaseFragment() {

    /**
     * setupObservers cancels this collector job before starting a new one, so calling it again
     * does not leave two collectors on the same flow.
     */
    var topCategoriesJob: Job? = null

    companion object {
        /**
         * Lives in the companion, so every HomeFragment instance shares it; resetAndReload sets it
         * to null.
         */
        var selectedSubPages: SubPages? = null
    }

    /**
     * clearContainer resets this to false.
     */
    var isLoading = false
    /**
     * Index into the top-category list. fetchData uses it to pick the page id to load, and
     * renderTopCategories uses it for the highlighted item and the initial scroll position.
     */
    var selectedCategoryIndex = 0
    /**
     * Key for the cached page content in AppGlobals. It stays empty until renderTopCategories
     * fills it with the first category's name.
     */
    var pageName: String = ""
    val initialPageName: String = ""
    /**
     * resetAndReload clears this back to an empty string.
     */
    var currentTag: String = ""

    /**
     * fetchData's network branch and resetAndReload both set this to false.
     */
    var shouldFetchFromApi = false

    /**
     * Assigned in onCreateView; every setup and render method reads it, so calling any of them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding
    val lazyApiService = lazy(ProviderLambda.dataProvider)
    val lazyRepository = lazy(ViewFactoryLambda(this, 0))

    /* Install Referrer Properties */
    lateinit var installReferrerClient: InstallReferrerClient
    var referrerUrl: String? = null

    /* Coroutine Properties */
    var refreshTokenJob: Job? = null
    var pageResultsJob: Job? = null

    /* Lazy Initialization */
    val inflater: LayoutInflater by lazy { ViewFactoryLambda(this, 1)() as LayoutInflater }
    /**
     * Created on first access, which in the normal flow is setupObservers during onViewCreated.
     */
    val viewModel: HomeViewModel by lazy(HomeViewModelProviderLambda(this))
    /**
     * One RecycledViewPool is handed to every category row, so rows can reuse each other's view
     * holders instead of inflating new ones.
     */
    val sharedPool: RecyclerView.RecycledViewPool by lazy { ProviderLambda.helperProvider() as RecyclerView.RecycledViewPool }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When this preference is set, the fragment navigates to profile management before
        // inflating. The home layout is still inflated and returned below.
        val shouldNavigateToProfiles = PrefsStore.getPreferences().getBoolean("PREF_SHOULD_NAVIGATE_TO_PROFILES", false)
        Log.d(PrefsStore::class.java.simpleName, "getShouldNavigateToProfiles: $shouldNavigateToProfiles")
        if (shouldNavigateToProfiles) {
            val bundle = Bundle()
            bundle.putBoolean("BUNDLE_KEY_UI_STATE", false)
            bundle.putString("BUNDLE_KEY_FROM_FRAGMENT", "HOME_FRAGMENT")
            findNavController().navigate(R.id.manageProfilesFragment, bundle, null)
        }

        // Builds the exception thrown for a missing view; it names the resource of the id that was
        // not found under the given parent.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)

        // Header views; a missing header child is reported against the header root
        val headerRoot = ViewLookup.findChildViewById(rootView, R.id.home_header) ?: throw missingView(rootView, R.id.home_header)
        val titleText = ViewLookup.findChildViewById(headerRoot, R.id.tv_header_title) as TextView? ?: throw missingView(headerRoot, R.id.tv_header_title)
        val loginIcon = ViewLookup.findChildViewById(headerRoot, R.id.iv_filter) as ImageView? ?: throw missingView(headerRoot, R.id.iv_filter)
        // The result of this lookup, and of the similar unassigned ones below, is discarded; the
        // lookup only enforces that the view exists in the layout.
        ViewLookup.findChildViewById(headerRoot, R.id.iv_filter_badge) as ImageView? ?: throw missingView(headerRoot, R.id.iv_filter_badge)
        val profileImage = ViewLookup.findChildViewById(headerRoot, R.id.iv_profile) as ImageView? ?: throw missingView(headerRoot, R.id.iv_profile)
        ViewLookup.findChildViewById(headerRoot, R.id.iv_logo) as ImageView? ?: throw missingView(headerRoot, R.id.iv_logo)
        val rvCategories = ViewLookup.findChildViewById(headerRoot, R.id.rv_categories) as RecyclerView? ?: throw missingView(headerRoot, R.id.rv_categories)
        val actionIcon = ViewLookup.findChildViewById(headerRoot, R.id.iv_action) as ImageView? ?: throw missingView(headerRoot, R.id.iv_action)
        ViewLookup.findChildViewById(headerRoot, R.id.tv_debug) as TextView? ?: throw missingView(headerRoot, R.id.tv_debug)
        val genreText = ViewLookup.findChildViewById(headerRoot, R.id.tv_genre) as TextView? ?: throw missingView(headerRoot, R.id.tv_genre)
        val tvMe = ViewLookup.findChildViewById(headerRoot, R.id.tv_login) as TextView? ?: throw missingView(headerRoot, R.id.tv_login)
        ViewLookup.findChildViewById(headerRoot, R.id.tv_login_hint) as TextView? ?: throw missingView(headerRoot, R.id.tv_login_hint)
        ViewLookup.findChildViewById(headerRoot, R.id.tv_sub_title) as TextView? ?: throw missingView(headerRoot, R.id.tv_sub_title)
        ViewLookup.findChildViewById(headerRoot, R.id.tv_sub_title_2) as TextView? ?: throw missingView(headerRoot, R.id.tv_sub_title_2)
        val headerBinding = HomeBinding(titleText, loginIcon, profileImage, rvCategories, actionIcon, genreText, tvMe, 5)

        val llMainContent = ViewLookup.findChildViewById(rootView, R.id.ll_main_content) as LinearLayout? ?: throw missingView(rootView, R.id.ll_main_content)
        val nestedScrollView = ViewLookup.findChildViewById(rootView, R.id.nested_scroll_view) as NestedScrollView? ?: throw missingView(rootView, R.id.nested_scroll_view)
        val swipeRefreshLayout = ViewLookup.findChildViewById(rootView, R.id.swipe_refresh_layout) as SwipeRefreshLayout? ?: throw missingView(rootView, R.id.swipe_refresh_layout)
        val tvSelectedGenre = ViewLookup.findChildViewById(rootView, R.id.tv_selected_genre) as TextView? ?: throw missingView(rootView, R.id.tv_selected_genre)
        val webHome = ViewLookup.findChildViewById(rootView, R.id.web_home) as WebView? ?: throw missingView(rootView, R.id.web_home)

        // The cast throws ClassCastException if the root of fragment_home is not a RelativeLayout.
        val root = rootView as RelativeLayout
        binding = HomeBinding(root, headerBinding, llMainContent, nestedScrollView, swipeRefreshLayout, tvSelectedGenre, webHome, 3)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting queues the runnable on the view's message queue, so it runs after onViewCreated
        // returns rather than inside it.
        this.view?.post(FragmentRunnable(this, 3))

        // These setup calls read the binding assigned in onCreateView, so they must stay after it.
        setupClickListeners()
        setupProfileUI()
        setupSwipeRefresh()
        fetchInstallReferrer()
        setupLoginButton()
        setupSubCategory()

        // The collectors are started before fetchData, so they are already in place when the loads
        // that fetchData triggers emit.
        setupObservers()

        val mainActivity = activity as? MainActivity
        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip
            // the request entirely.
            if (mainActivity != null && Build.VERSION.SDK_INT >= 33) {
                val permissionBuilder = PermissionBuilder(6, false)
                permissionBuilder.activity = mainActivity
                val request = permissionBuilder.request("android.permission.POST_NOTIFICATIONS")
                request.callback = NotificationPermissionCallback(mainActivity)
                request.launch(NotificationPermissionCallback(mainActivity))
            }
        } catch (e: Exception) {
            // The error is only logged through the activity, so fetchData below still runs after a
            // failed permission request.
            mainActivity?.logActivity(e.toString())
        }

        // Loading comes last because it needs the binding, the listeners and the collectors set up
        // above.
        fetchData()
    }

    /* Setup Click Listener */
    private fun setupClickListeners() {
        val header = binding.second as HomeBinding
        val currentFragment = "HOME_FRAGMENT"
        if (currentFragment != "HOME_FRAGMENT") {
            (header.sixth as TextView).setOnClickListener(GenreClickListener(this, 0))
        }

        (header.fifth as ImageView).setOnClickListener(GenreClickListener(this, 1))

        (header.third as ImageView).setOnClickListener(GenreClickListener(this, 2))

        (header.seventh as TextView).setOnClickListener(GenreClickListener(this, 3))
    }

    /* User Profile Setup */
    private fun setupProfileUI() {
        val header = binding.second as HomeBinding
        val profileImage = header.third as ImageView
        val selectLanguageText = header.seventh as TextView

        val context = requireContext()
        val startColor = ContextCompat.getColor(context, R.color.login_gradient_start)
        val endColor = ContextCompat.getColor(context, R.color.login_gradient_end)
        // The horizontal gradient runs from x = 0 to the measured width of the current text; for
        // example, text measuring 120 px goes from startColor at 0 to endColor at 120. CLAMP holds
        // endColor past that point, and the width is not remeasured if the text changes later.
        val gradient = LinearGradient(
            0f,
            0f,
            selectLanguageText.paint.measureText(
                (
                    selectLanguageText.text.toString()
                    ),
            ),
            0f,
            startColor,
            endColor,
            Shader.TileMode.CLAMP,
        )
        // Setting a shader on the TextView's paint colours the glyphs themselves with the
        // gradient.
        selectLanguageText.paint.shader = gradient

        // Display the appropriate view based on user login state
        if (!PrefsStore.isUserLoggedIn()) {
            com.bumptech.glide.ViewUtils.visible(selectLanguageText)
        } else {
            com.bumptech.glide.ViewUtils.visible(profileImage)
            val userProfile = PrefsStore.getUserProfile()
            // If there is no stored profile or avatar, the image is shown with nothing loaded into
            // it.
            userProfile?.avatar?.let { avatarUrl ->
                com.bumptech.glide.Glide.with(this)
                    .load(avatarUrl)
                    .into(profileImage)
            }
        }
    }

    /* Swipe Refresh Setup */
    private fun setupSwipeRefresh() {
        val swipeRefreshLayout = binding.fifth as SwipeRefreshLayout
        val context = requireContext()
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.refresh_scheme_1),
            ContextCompat.getColor(context, R.color.refresh_scheme_2),
        )
        // Sets the background of the refresh spinner, while the two colours above cycle in the
        // spinner's arc.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.DKGRAY)
        (binding.fifth as SwipeRefreshLayout).setOnRefreshListener(MessageHolder(this, 11))
    }

    /* Install Referrer Setup */
    private fun fetchInstallReferrer() {
        logFragment("fetchInstallReferrer()")
        // The referrer is looked up only for logged-out users. A new client is built on each call,
        // and startConnection reports its result asynchronously to ReferrerStateListener.
        if (!PrefsStore.isUserLoggedIn()) {
            installReferrerClient = InstallReferrerClient.newBuilder(requireContext()).build()
            installReferrerClient.startConnection(ReferrerStateListener(this, 1))
        }
    }

    /* Login Button Setup */
    private fun setupLoginButton() {
        ((binding.second as HomeBinding).second as ImageView).setOnClickListener(GenreClickListener(this, 4))
    }

    /* Sub-Category Setup */
    private fun setupSubCategory() {
        (binding.sixth as TextView).setOnClickListener(GenreClickListener(this, 5))
    }

    /* Observers Setup  */
    private fun setupObservers() {
        logFragment("setupObservers()")
        // All three jobs are cancelled before relaunching, so a repeated setup replaces the
        // collectors instead of doubling them.
        refreshTokenJob?.cancel(null)
        pageResultsJob?.cancel(null)
        topCategoriesJob?.cancel(null)

        // The categories feed the top-categories handler and the refreshed token the token handler.
        topCategoriesJob = collectWhenStarted(viewModel.topCategoriesFlow) { TopCategoriesStateLambda(this, null).collect(it) }
        refreshTokenJob = collectWhenStarted(viewModel.refreshTokenFlow) { RefreshTokenStateLambda(this, null).collect(it) }
        // The page flow goes to the pagination handler.
        pageResultsJob = collectWhenStarted(viewModel.pageFlow) { PaginationStateLambda(this, null).collect(it) }
    }

    fun fetchTopContent() {
        // The spinner is turned on first; the categories this request loads arrive through the
        // topCategoriesFlow collector started in setupObservers.
        setRefreshingState(" callApiToFetchTopContent init ", true)
        val viewModel = viewModel
        viewModel.loadTopCategories()
    }

    /*#################################################### Fetch Data ####################################################*/

    fun fetchData() {
        logFragment("fetchData")
        // Cached branch. Any in-flight page request is cancelled so that it cannot also deliver
        // results after the cached content is shown.
        if (HomeViewModel.isPageContentCached(pageName)) {
            viewModel.pageJob?.cancel(null)
            logFragment("fetchData: isTopCategoriesCacheAvailable true: fetching from cache")
            val cachedCarousels = AppGlobals.pageContent?.contentMap?.get(pageName)
            // Only the first cached entry for pageName is used. A missing map or entry gives empty
            // lists, so nothing is rendered, but the spinner is still turned off below.
            val carousels = cachedCarousels?.get(0)?.carousels ?: emptyList()
            val contents = cachedCarousels?.get(0)?.featureCarousel?.contents ?: emptyList()
            renderCarouselsAndContent(contents, carousels, false)
            val categoriesAdapter = ((binding.second as HomeBinding).fourth as RecyclerView).adapter
            // Categories are rendered from the cache only when the header list is empty, so an
            // existing adapter and its selection are not replaced.
            if ((categoriesAdapter?.itemCount ?: 0) <= 0) {
                val categories = AppGlobals.topCategory?.categoriesName ?: emptyList()
                renderTopCategories(categories)
            }
            setRefreshingState(" fetchData cache", false)
        } else {
            val context = requireContext()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // Only cellular or Wi-Fi transports count as online; a network with neither, such as
            // Ethernet alone, takes the offline branch. The check does not confirm that the
            // network actually reaches the internet.
            val isInternetAvailable = networkCapabilities != null &&
                (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    )
            if (isInternetAvailable) {
                logFragment("fetchData: fetching from api")
                setRefreshingState(" fetchData init", true)
                shouldFetchFromApi = false

                val topCategoryCache = AppGlobals.topCategory
                // Example: with 3 cached categories and selectedCategoryIndex 1, the page of the
                // second category is loaded. If the header list is also empty, the categories are
                // rendered, and fetchTopContent is skipped either way. With an empty cached list
                // and a filled header list, isApiCalled stays false and fetchTopContent runs.
                if (topCategoryCache != null) {
                    var isApiCalled = false
                    topCategoryCache.categoriesName?.let { topCategoriesList ->
                        if (topCategoriesList.isEmpty()) return@let
                        // getOrNull means an out-of-range index still loads a page, with an empty
                        // page id.
                        val pageId = topCategoriesList.getOrNull(selectedCategoryIndex)?.id ?: ""
                        // The second argument is the page number as a string; "1" asks for the
                        // first page.
                        viewModel.loadPage(pageId, "1")
                        isApiCalled = true
                    }
                    val categoriesAdapter = ((binding.second as HomeBinding).fourth as RecyclerView).adapter
                    if ((categoriesAdapter?.itemCount ?: 0) <= 0) {
                        val categories = AppGlobals.topCategory?.categoriesName ?: emptyList()
                        renderTopCategories(categories)
                        // Rendering the cached categories makes a top content request unnecessary
                        isApiCalled = true
                    }
                    if (!isApiCalled) fetchTopContent()
                } else {
                    fetchTopContent()
                }
            } else {
                // The spinner is never turned on in this branch, so there is nothing to turn off.
                showToastSafe("Please check your internet")
            }
        }
    }

    /*################################################## Renders Function ##################################################*/
    fun resetAndReload() {
        shouldFetchFromApi = false
        selectedSubPages?.loadedPages = 2
        // Hides the selected-genre text and the web view before the content is rebuilt.
        com.bumptech.glide.ViewUtils.gone(binding.sixth as TextView)
        com.bumptech.glide.ViewUtils.gone(binding.seventh as WebView)
        ((binding.second as HomeBinding).second as ImageView).isEnabled = false
        selectedSubPages = null
        currentTag = ""
        // Removes all rendered rows, since rendering only appends views to the container.
        clearContainer()
        // Drops the saved scroll offsets, so the next render with isFromSub has nothing to
        // restore.
        ObserverHolder.map.remove("HOME_FRAGMENT")
        // Clears the global page content that the cached branch of fetchData reads, before
        // fetchData runs.
        AppGlobals.pageContent = null
        fetchData()
    }

    /**
     * Appends views to the content container and never removes existing ones, so callers clear it
     * first when they want a fresh list.
     */
    fun renderCarouselsAndContent(contents: List<FeatureContents>, carousels: List<Carousels>, isFromSub: Boolean) {
        val containerView = binding.third as LinearLayout
        val onCarouselItemClicked = HomeReferenceFunction(
            2,
            this,
            HomeFragment::class.java,
            "onCarouselItemClicked",
            "onCarouselItemClicked(Lz2c/begin/network/models/FeatureContents;Ljava/lang/String;)V",
            0,
            0,
        )
        // The feature block is added only when there is at least one feature item.
        if (contents.isNotEmpty()) {
            val carouselView = inflater.inflate(R.layout.layout_feature_block, containerView, false)
            val carouselRecyclerView = carouselView.findViewById<RecyclerView>(R.id.rv_feature_carousel)!!
            Log.d(carouselRecyclerView.javaClass.simpleName, "setupHorizontalFlingAdapter()")
            val layoutManager = LinearLayoutManager(carouselRecyclerView.context, RecyclerView.HORIZONTAL, false)
            // PagerSnapHelper settles the carousel on one item after each fling, so it behaves
            // like a pager.
            val snapHelper = PagerSnapHelper()
            carouselRecyclerView.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(carouselRecyclerView)
            // Tells the RecyclerView that adapter changes do not change its own size, so it skips
            // relayout for them.
            carouselRecyclerView.setHasFixedSize(true)
            carouselRecyclerView.adapter = FeatureCarouselAdapter(contents, requireContext(), onCarouselItemClicked)
            val dotsIndicator = carouselView.findViewById<ScrollingPagerIndicator>(R.id.pager_indicator)!!
            dotsIndicator.attachToPager(carouselRecyclerView, RecyclerViewAttacher())
            containerView.addView(carouselView)

            logFragment("startAutoScroll()")
            // The layout manager was set just above, so this cast succeeds here; the throw guards
            // the auto-scroll code against any other manager.
            val autoScrollManager = carouselRecyclerView.layoutManager as? LinearLayoutManager
                ?: throw IllegalArgumentException("RecyclerView must have a LinearLayoutManager")
            // The Ref holders let the touch listener and the auto-scroll loop share the same
            // mutable flag and position.
            val isUserTouching = Ref.BooleanRef()
            val currentPosition = Ref.IntRef()
            carouselRecyclerView.addOnItemTouchListener(AutoScrollTouchListener(isUserTouching))
            // Launching in the view lifecycle scope cancels the 3000 ms auto-scroll loop when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                autoScroll(3000L, isUserTouching, currentPosition, autoScrollManager, carouselRecyclerView)
            }
        }

        val inflater = inflater
        val categoryView = binding.third as LinearLayout
        val pool = sharedPool
        val onItemClick = ClickReferenceAdapter(
            1,
            this,
            HomeFragment::class.java,
            "onItemClick",
            "onItemClick(Lz2c/begin/network/models/Contents;)V",
            0,
            3,
        )
        val onProgressRefreshing = ToggleReferenceFunction(
            1,
            this,
            HomeFragment::class.java,
            "showProgressRefreshing",
            "showProgressRefreshing(ZLjava/lang/String;)V",
            0,
            0,
        )

        // One row is added per carousel with non-empty contents. A null name becomes an empty
        // title and an empty tag.
        carousels.forEach { carousel ->
            val sliderName = carousel.name ?: ""
            val items = carousel.contents ?: emptyList()

            if (items.isNotEmpty()) {
                val itemView = inflater.inflate(R.layout.layout_category_row, categoryView, false)
                val titleView = itemView.findViewById<TextView>(R.id.tv_row_title)!!
                val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_category_row)!!
                titleView.text = sliderName

                logFragment("Response Items $items")

                recyclerView.setupLayout(RecyclerView.HORIZONTAL)
                recyclerView.setHasFixedSize(true)

                // Larger view caches on devices with more memory
                val totalMemory = AppGlobals.totalMemoryMb
                // Cache size by total memory: 4096 MB or more gives 20, 3072 MB gives 10, and 1024
                // MB gives 5.
                val recyclerViewSize = if (totalMemory >= 4096L) 20 else if (totalMemory >= 2048L) 10 else 5
                recyclerView.setItemViewCacheSize(recyclerViewSize)

                // Shares the fragment-wide pool across rows; see sharedPool.
                recyclerView.setRecycledViewPool(pool)

                val adapter = MixedContentAdapter(items, requireContext(), onItemClick, sliderName)
                recyclerView.adapter = adapter

                // This tag is the key for scroll state: onPause saves each list's offset under it,
                // and restore finds the row by it (findViewWithTag), then the row's list. Two
                // carousels with the same name share one key, so one saved offset overwrites the other.
                recyclerView.tag = sliderName // Set a tag for the RecyclerView
                // The row view carries the same tag, because restore finds the row by it and then
                // the list inside the row.
                itemView.tag = sliderName // Set a tag for the item view
                categoryView.addView(itemView)
            }
        }

        // Offsets are restored only when isFromSub is true, using what onPause last saved.
        if (isFromSub) {
            val nestedScrollView = binding.fourth as NestedScrollView
            val linearLayout = binding.third as LinearLayout
            try {
                val state = ObserverHolder.map["HOME_FRAGMENT"]
                if (state != null) {
                    val verticalScroll = state.verticalScroll
                    // The vertical position is applied immediately, while each row's offset is
                    // posted below so it runs after that row has been laid out.
                    nestedScrollView.scrollTo(0, verticalScroll)
                    Log.d(ObserverHolder::class.java.simpleName, "restore scroll: y: $verticalScroll")
                    for ((tag, scrollPosition) in state.horizontalScrolls) {
                        Log.d(ObserverHolder::class.java.simpleName, "restore scroll: x:scrollPosition, on:$tag")
                        // A saved tag with no matching row, or a row without rv_category_row, is
                        // skipped.
                        val taggedView = linearLayout.findViewWithTag<View>(tag)?.findViewById<RecyclerView>(R.id.rv_category_row)
                        if (taggedView != null) {
                            taggedView.post(ScrollRunnable(taggedView, scrollPosition, 4))
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        (binding.fourth as NestedScrollView).setOnScrollChangeListener(HomeScrollListener(this))
    }

    fun renderTopCategories(categories: List<TopCategories>) {
        // pageName is taken from the first category only while it is still empty; an empty list
        // leaves it empty.
        if (pageName == "") {
            pageName = categories.getOrNull(0)?.name ?: ""
        }

        // A page_viewed event is sent on every category render, carrying the current pageName.
        AnalyticsDispatcher.trackEventOrEmpty(2, "page_viewed", JSONObject().apply { put("page_name", pageName) })

        val recyclerView = (binding.second as HomeBinding).fourth as RecyclerView

        val carouselListener = HomeReferenceFunction(
            2,
            this,
            HomeFragment::class.java,
            "onTopItemClick",
            "onTopItemClick(Lz2c/begin/network/models/TopCategories;I)V",
            0,
            1,
        )
        val showProgress = ToggleReferenceFunction(
            1,
            this,
            HomeFragment::class.java,
            "showProgressRefreshing",
            "showProgressRefreshing(ZLjava/lang/String;)V",
            0,
            1,
        )
        // Snapshots the index so that the adapter and the scroll call below use the same value.
        val selectedCategoryIndex = selectedCategoryIndex

        recyclerView.setupLayout(RecyclerView.HORIZONTAL)
        recyclerView.setHasFixedSize(true)
        // Replaces any existing adapter, passing in the index that should appear selected.
        recyclerView.adapter = CategoryAdapter(requireContext(), categories, carouselListener, selectedCategoryIndex)
        ((binding.second as HomeBinding).fourth as RecyclerView).scrollToPosition(selectedCategoryIndex)
    }

    /*################################################### Function's ##################################################*/

    fun clearContainer() {
        (binding.third as LinearLayout).removeAllViews()
        // Resets the loading flag together with the cleared content.
        isLoading = false
    }

    /**
     * The log label only names the caller in the log line; isRefreshing drives the swipe spinner
     * directly.
     */
    fun setRefreshingState(log: String, isRefreshing: Boolean) {
        logFragment("showProgressRefreshing: $isRefreshing -- $log")
        (binding.fifth as SwipeRefreshLayout).isRefreshing = isRefreshing
    }

    /**
     * Saves scroll state so that a later render with isFromSub can put the user back where they
     * were.
     */
    override fun onPause() {
        super.onPause()
        val parentLl = binding.third as LinearLayout
        val yScroll = (binding.fourth as NestedScrollView).scrollY
        try {
            val horizontalScrolls = LinkedHashMap<String, Int>()
            // Each child counts as visible if any part of it is on screen; rows fully scrolled off
            // are not saved.
            for (index in 0 until parentLl.childCount) {
                val child = parentLl.getChildAt(index)
                if (child.getLocalVisibleRect(Rect())) {
                    // Assumes each child is a LinearLayout with its RecyclerView at index 1. If a
                    // child has another shape, the cast throws, the catch skips the whole save,
                    // and the previous ObserverHolder entry stays.
                    val recyclerView = (child as LinearLayout).getChildAt(1) as RecyclerView
                    // The offset is in pixels, as RecyclerView computes it for scrolling.
                    val scrollOffset = recyclerView.computeHorizontalScrollOffset()
                    horizontalScrolls[recyclerView.tag.toString()] = scrollOffset
                    Log.d(
                        ObserverHolder::class.java.simpleName,
                        "scroll save: name=HOME_FRAGMENT : y=$yScroll : x=${recyclerView.tag}, $scrollOffset",
                    )
                }
            }
            val state = ScrollState()
            state.verticalScroll = yScroll
            state.horizontalScrolls = horizontalScrolls.toMutableMap()
            // Replaces whatever was saved on the previous pause.
            ObserverHolder.map["HOME_FRAGMENT"] = state
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reset, so only one resume after the player rebuilds the
        // screen.
        if (PlayerActivity.shouldAutoResume) {
            PlayerActivity.shouldAutoResume = false
            resetAndReload()
        }
        Log.d("HomeFragment", "checkForDeepLinks: ()")
        val deepLinkData = DeepLinkStore.deepLinkData
        // hasActiveObservers is true if any owner is actively observing, in which case no second
        // observer is added on this resume. A new observer is tied to viewLifecycleOwner, so it is
        // removed when the view is destroyed.
        if (deepLinkData.hasActiveObservers()) {
            Log.d("HomeFragment", "handleBranchDeepLink: already has active observers. no need to observe again")
        } else {
            deepLinkData.observe(viewLifecycleOwner, ObserverWrapper(ObserverLambda(this, 0)))
        }
    }
}

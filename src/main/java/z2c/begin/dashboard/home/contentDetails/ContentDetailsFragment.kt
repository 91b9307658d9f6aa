/*
 * Shows the detail screen for one movie or series and drives its play and subscribe actions. The
 * navigation arguments are read in onViewCreated. The details are fetched again on every onResume,
 * and three view-model flows are routed to updateMovieState, updateEpisodeState and launchPlayer.
 * The companion object holds the current movie, season and episode data as static state. That
 * state is cleared when the view is created and is read by the analytics event, the share action
 * and onPlayClicked. When playback is not allowed, Play falls through to onSubscribePressed. That
 * method opens login or the subscription pager and records the details in
 * AppGlobals.contentDetailsCache. PlayerActivity.isContinueWatchingStarted makes onResume leave
 * the screen after a subscribe flow that began from continue watching.
 */
package z2c.begin.dashboard.home.contentDetails

import analytics.AnalyticsDispatcher
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.ViewUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.state.AppGlobals
import account.api.MediaRepository
import contentdetails.ContentDetailsClickListener
import contentdetails.ContentDetailsViewModel
import contentdetails.DataSourceViewModelFactory
import contentdetails.MultiCaseFactoryLambda
import contentdetails.PlaybackLauncher
import contentdetails.SingletonFactoryLambda
import contentdetails.updateEpisodeState
import contentdetails.updateMovieState
import z2c.begin.databinding.FragmentContentDetailsBinding
import app.state.ContentDetailsCache
import app.state.PrefsStore
import app.ui.collectWhenStarted
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import app.player.util.PlayerUtils.integerToString
import app.player.util.PlayerUtils.nullSafeString
import z2c.begin.R
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.Episode
import z2c.begin.network.models.EpisodeData
import z2c.begin.network.models.SubscriptionModel
import z2c.begin.network.models.MovieData
import z2c.begin.network.models.Season
import z2c.begin.network.models.VodResponseModel
import org.json.JSONObject

class ContentDetailsFragment : Fragment() {

    /**
     * These fields are static, so they are shared by every instance of this fragment, and a new
     * view resets the movie and episode data to null.
     */
    companion object {
        /**
         * Only read in this file, by the analytics event; its seasonIndexLocal is zero-based.
         */
        var currentSeason : Season? = null

        var currentMovie : MovieData? = null

        var currentEpisodeData : EpisodeData? = null

        // Reports the viewed content page to analytics.
        @JvmStatic
        fun sendContentPageViewed(fragment: ContentDetailsFragment) {
            // Each value is read from the static state at call time. Any field whose source is
            // null is put as null, and org.json drops a key whose value is null. For example,
            // categories named Drama and Comedy give "Drama, Comedy".
            val jsonObject = JSONObject().apply {
                put("content_name", nullSafeString(currentMovie?.title))
                put("content_type", fragment.contentType)
                put("content_page", fragment.pageSelected)
                put("content_subpage", nullSafeString(HomeFragment.selectedSubPages?.metaData?.title))
                put("carousel_name", fragment.fromCarousel)
                put("category_name", currentMovie?.categories?.joinToString(", ") { it.name })
                put("episode_count", integerToString(currentEpisodeData?.episodes?.size))
                // A movie reports its own durationMins, and a series reports the duration of the
                // first episode in currentEpisodeData.
                if (fragment.isMovie()) {
                    put("duration", currentMovie?.let { integerToString(it.durationMins) })
                } else {
                    put("duration", integerToString(currentEpisodeData?.episodes?.getOrNull(0)?.durationMins))
                }
                // Converts the zero-based index to a one-based number: seasonIndexLocal 0 becomes
                // "1".
                put("season_number", integerToString(currentSeason?.seasonIndexLocal?.plus(1)))
                put("season_name", nullSafeString(currentSeason?.title))
                put("season_count", integerToString(currentMovie?.seasons?.size))
                put("cast", currentMovie?.additionalMetaData?.cast?.joinToString(", "))
                put("language", "")
                put("keywords", currentMovie?.additionalMetaData?.keywords?.joinToString(", "))
                put("region", PrefsStore.getPreferences().getString("PREF_USER_REGIONS", "") ?: "")
                put("maturity_rating", nullSafeString(currentMovie?.additionalMetaData?.maturityRating))
                // The release year is read back from the text view, so it is whatever updateMovie
                // last wrote there.
                put("release_year", nullSafeString(fragment.binding.releaseYearText.text.toString()))
                put("trivia", currentMovie?.tagLine)
                put("cover_image", nullSafeString(currentMovie?.coverImage))
            }
            AnalyticsDispatcher.trackEventOrEmpty(2, "content_page_viewed", jsonObject)
        }
    }

    /**
     * Read from the arguments; a missing key gives 0.
     */
    var timestamp : Int = 0

    var currentEpisode : Episode? = null

    lateinit var binding: FragmentContentDetailsBinding

    /**
     * isLive and isAllowed choose the visible button in processPlayAndSubscribeButtons. isAllowed
     * also decides whether Play requests playback or starts the subscribe flow.
     */
    var isLive = false

    var isAllowed = false

    var isSubscribed = false

    /**
     * Set in onViewCreated from the arguments. Reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentId: String
    lateinit var contentType: String
    lateinit var fromCarousel: String
    lateinit var pageSelected: String
    lateinit var fromFragment: String

    // to check if the user came to this fragment from continue_watching section ?
    var isContinueWatching = false

    // The API service, and the repository built on it (MultiCaseFactoryLambda kind 0).
    val lazyApiService = lazy(SingletonFactoryLambda.SERVICE)
    val lazyRepository = lazy(MultiCaseFactoryLambda(this, 0))

    /**
     * The lazy repository is cast to MediaRepository on first use; the cast throws if the value is
     * of another type.
     */
    private val contentDetailsRepository by lazy { lazyRepository.value as MediaRepository }

    private val contentDetailsType2Factory: ViewModelProvider.Factory by lazy {
        DataSourceViewModelFactory(contentDetailsRepository)
    }

    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider(this,
     * ...).
     */
    val viewModel : ContentDetailsViewModel by lazy {
        ViewModelProvider(this, contentDetailsType2Factory)[ContentDetailsViewModel::class.java]
    }

    /**
     * Runs on every return to the screen, including the return from login or the subscription
     * pager, so the details are fetched again each time.
     */
    override fun onResume() {
        super.onResume()

        if(PlayerActivity.isContinueWatchingStarted) {
            // Back from the subscription flow started from continue watching: leave this screen.
            PlayerActivity.isContinueWatchingStarted = false
            NavHostFragment.findNavController(this).navigateUp()
        } else {
            logFragment("fetchContentDetails()")
            setLoaderVisible(false)
            fetchContentDetails()
        }
    }

    /**
     * Clears the static movie and episode data first, so the share action and analytics cannot
     * report the previous screen's content before new data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentMovie = null
        currentEpisodeData = null
        logFragment("fetchArguments()")
        requireArguments().run {
            // The string keys use !!, so a caller that leaves one out crashes with a
            // NullPointerException. Missing boolean keys read as false and the int key as 0.
            fromFragment = getString("BUNDLE_KEY_FROM_FRAGMENT")!!
            contentId = getString("BUNDLE_KEY_CONTENT_ID")!!
            contentType = getString("BUNDLE_KEY_CONTENT_TYPE")!!
            isContinueWatching =
                getBoolean("BUNDLE_KEY_CONTENT_IS_CONTINUE_WATCHING")
            timestamp = getInt("BUNDLE_KEY_CONTENT_TIMESTAMP")
            pageSelected = getString("BUNDLE_KEY_PAGE_SELECTED")!!
            fromCarousel = getString("BUNDLE_KEY_FROM_CAROUSEL")!!
            isSubscribed = getBoolean("BUNDLE_IS_SUBSCRIBED")
            // Cleared here and filled again by onSubscribePressed before it leaves for login or
            // subscriptions.
            AppGlobals.contentDetailsCache = null
            logFragment("from ${fromFragment} : type=${contentType} , id=${contentId}")
        }

        binding.layoutToolbar.backButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.btnSubscribeToWatch.setOnClickListener {
            onSubscribePressed()
        }
        binding.btnPlayNow.setOnClickListener {
            onPlayClicked()
        }
        binding.btnWatchLive.setOnClickListener {
            onPlayClicked()
        }
        // A series' season name opens the seasons dialog (any action above 3).
        binding.rlSeasonDropdownView.setOnClickListener(ContentDetailsClickListener(this, 4))

        // The two tabs are exclusive. Overview shows similar contents and release details, while
        // Episodes shows only the episode list.
        with(binding) {
            tabOverview.setOnClickListener {
                tabOverview.setBackgroundResource(R.drawable.bg_tab_selected)
                tabEpisodes.setBackgroundResource(R.drawable.bg_tab_unselected)
                ViewUtils.visible(layoutSimilarContents)
                ViewUtils.gone(layoutTabEpisodesMain)
                ViewUtils.visible(layoutReleaseDetails)
            }

            tabEpisodes.setOnClickListener {
                tabEpisodes.setBackgroundResource(R.drawable.bg_tab_selected)
                tabOverview.setBackgroundResource(R.drawable.bg_tab_unselected)
                ViewUtils.gone(layoutSimilarContents)
                ViewUtils.visible(layoutTabEpisodesMain)
                ViewUtils.gone(layoutReleaseDetails)
            }

            // Shares the title of currentMovie as it stands when the button is tapped.
            shareButton.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, nullSafeString(currentMovie?.title))
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }

        // The collectors are bound to the view's lifecycle owner rather than the fragment, so they
        // end with the view.
        viewLifecycleOwner.collectWhenStarted(viewModel.detailsFlow) { updateMovieState(it) }
        viewLifecycleOwner.collectWhenStarted(viewModel.episodesFlow) { updateEpisodeState(it) }
        viewLifecycleOwner.collectWhenStarted(viewModel.streamFlow) { launchPlayer(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated uses it for listeners and collectors.
        binding = FragmentContentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores the movie in the static field and fills the text views. The release year is the part
     * before the first dash, so "2019-05-01" shows "2019". The language comes from the first
     * variant and is blank when there is none. Cast and keywords are joined with ", ". The call
     * ends by refreshing the buttons.
     */
    fun updateMovie(data : MovieData?) {
        currentMovie = data
        binding.descriptionText.text = nullSafeString(currentMovie?.overview)
        val ageRating = nullSafeString(currentMovie?.additionalMetaData?.maturityRating)
        binding.ageRatingText.text = ageRating
        binding.releaseYearText.text = nullSafeString(currentMovie?.releaseDate?.split("-")?.get(0))

        binding.valueTrivial.text = nullSafeString(currentMovie?.tagLine)
        if (!currentMovie?.varientsList.isNullOrEmpty()) {
            if (!currentMovie?.varientsList?.first()?.language.isNullOrEmpty()) {
                currentMovie?.varientsList?.first()?.language?.run {
                    binding.valueLanguage.text = this
                }
            } else {
                binding.valueLanguage.text = ""
            }
        } else {
            binding.valueLanguage.text = ""
        }
        if (!currentMovie?.additionalMetaData?.cast.isNullOrEmpty()) {
            binding.castValueTv.text = currentMovie?.additionalMetaData?.cast?.joinToString(", ")
        } else {
            binding.castValueTv.text = ""
        }
        if (!currentMovie?.additionalMetaData?.keywords.isNullOrEmpty()) {
            binding.keywordsValueTv.text =
                currentMovie?.additionalMetaData?.keywords?.joinToString(", ")
        } else {
            binding.keywordsValueTv.text = ""
        }

        processPlayAndSubscribeButtons()
    }

    /**
     * Does nothing but hide the loader for a movie; for a series it asks the view model to load
     * the given season.
     */
    fun loadSeasin(seaionId : String){
        setLoaderVisible(false)
        if (!isMovie()) {
            viewModel.loadSeason(seaionId)
        }
    }

    private fun updateEpesodeData(data : EpisodeData?){
        currentEpisodeData = data
    }

    private fun launchPlayer(data : Result<VodResponseModel>){
        PlaybackLauncher(this).launch(data)
        // Continue watching starts playback once: back from the player, the resume in onResume
        // shows these details instead of starting the player again.
        isContinueWatching = false
    }

    /**
     * Forwards the id and the kind, "MOVIE" or "EPISODE", to viewModel.loadEpisodes.
     */
    fun callIsAllowedIpApi(contentId: String,isFor : String) {
        logFragment("callIsAllowedIPApi: $isFor : $contentId")
        viewModel.loadEpisodes(contentId,isFor)
    }

    private fun fetchContentDetails(){
        viewModel.getDetails(contentId,contentType)
    }

    /**
     * For a movie, the movie's own id is requested. For a series, the first episode of the first
     * season in currentMovie is preferred, falling back to the first episode in
     * currentEpisodeData. If neither list has an episode, currentEpisode keeps its earlier value,
     * and when that value is null no request is made.
     */
    fun onPlayClicked() {
        if (isAllowed) {
            setLoaderVisible(true)

            if (isMovie()) {
                callIsAllowedIpApi(contentId, "movie".uppercase())
            } else {
                if(currentMovie?.seasons != null && !currentMovie?.seasons.isNullOrEmpty()) {
                    if (currentMovie?.seasons?.get(0)?.episodes?.size ?: 0 > 0) {
                        currentEpisode = currentMovie?.seasons?.get(0)?.episodes?.get(0)
                    } else if (currentEpisodeData?.episodes?.size ?: 0 > 0) {
                        currentEpisode = currentEpisodeData?.episodes?.get(0)
                    }
                    currentEpisode?.id?.let {
                        callIsAllowedIpApi(it, "episode".uppercase())
                    }
                }
            }

        } else {
            // Marks the flow so that the next onResume navigates up instead of fetching the
            // details again.
            if(isContinueWatching) {
                PlayerActivity.isContinueWatchingStarted = true
            }
            onSubscribePressed()
        }
    }

    // ViewUtils.gone hides a view, ViewUtils.visible shows it.
    fun processPlayAndSubscribeButtons() {
        // There are three states: live and allowed shows Watch Live, allowed alone shows Play Now,
        // and anything else shows Subscribe. With both flags false, as they start, Subscribe is
        // shown.
        logFragment("processPlayAndSubscribeButtons()")
        if (isLive && isAllowed) {
            ViewUtils.gone(binding.btnPlayNow)
            ViewUtils.gone(binding.btnSubscribeToWatch)
            ViewUtils.visible(binding.btnWatchLive)
            logFragment("btnWatchLive.visible")
        } else if (isAllowed) {
            ViewUtils.gone(binding.btnSubscribeToWatch)
            ViewUtils.visible(binding.btnPlayNow)
            logFragment("btnPlayNow.visible")
        } else {
            ViewUtils.visible(binding.btnSubscribeToWatch)
            ViewUtils.gone(binding.btnPlayNow)
            logFragment("btnSubscribeToWatch.visible")
        }
    }

    fun onSubscribePressed() {

        // Tags are logged upper-cased with underscores as spaces, so "premium_plus" appears as
        // "PREMIUM PLUS".
        Log.d(javaClass.simpleName, "subscribePressed: tagsList: ${currentMovie?.tags?.map { it.uppercase().replace("_", " ") } ?: emptyList()}")
        // GA Event: Subscribe Banner Button Clicked
        val jsonObject = JSONObject().apply {
            put(
                "click_source",
                currentMovie?.title ?: "")
            put(
                "keywords",
                currentMovie?.additionalMetaData?.keywords?.joinToString(
                    ", "
                )
            )
            put("banner_type", contentType)
            put(
                "category_name",
                currentMovie?.categories?.joinToString(", ") { it.name }
            )
        }
        AnalyticsDispatcher.trackEventOrEmpty(
            2,
            "subscribe_button_clicked",
            jsonObject
        )


        // A user who is not logged in goes to login with the cache holding this id and type and an
        // empty group list.
        if (!PrefsStore.isUserLoggedIn()) {
            hideLoader()
            /** MAPPING EXTERNAL VALUES    **/
            AppGlobals.contentDetailsCache = ContentDetailsCache(
                this@ContentDetailsFragment.contentId,
                contentType, emptyList()
            )

            NavHostFragment.findNavController(this).navigate(R.id.action_contentDetailsFragment_to_login_signup, null, null)
        } else {

            // A non-null group list, even an empty one, opens the subscription pager. Only a null
            // list gives the toast.
            if (currentMovie?.subscriptionGroups != null) {
                val groupType = currentMovie?.subscriptionGroups ?: emptyList()
                hideLoader()
                /** MAPPING EXTERNAL VALUES    **/
                AppGlobals.contentDetailsCache = ContentDetailsCache(
                    this@ContentDetailsFragment.contentId, contentType,
                    groupType
                )
                // The TypeToken makes Gson serialise the groups as List<SubscriptionModel>; the
                // pager receives this JSON under BUNDLE_KEY_CONTENT_SUBSCRIPTIONS.
                val subscriptionsList =
                    Gson().toJson(groupType, object : TypeToken<List<SubscriptionModel>>() {}.type)!!
                val bundle = Bundle()
                bundle.putString("BUNDLE_KEY_CONTENT_SUBSCRIPTIONS", subscriptionsList)
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_contentDetailsFragment_to_navigation_subscription_pager,
                    bundle,
                    null
                )
            } else {
                // Nothing opens, so there is no return for onResume to leave the screen on.
                PlayerActivity.isContinueWatchingStarted = false
                showToastSafe("No Subscriptions Found")
            }

        }
    }

    /**
     * The comparison ignores case, so "MOVIE" and "Movie" match and any other type is handled as a
     * series. Calling it before contentType is set throws.
     */
    fun isMovie(): Boolean = contentType.equals("movie", ignoreCase = true)


}

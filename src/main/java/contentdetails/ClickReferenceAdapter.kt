/*
 * Routes item clicks from lists in several fragments through one Function1 object. Each instance
 * is bound to a receiver fragment and a kind number. invoke casts both the receiver and the
 * clicked item to the types that kind expects, then runs that fragment's handling. The secondary
 * constructor fills the callable-reference metadata (owner class, name, signature) from companion
 * tables keyed by the same kind. Several branches write companion fields on fragment classes, so
 * the selection they record is shared by every instance of that fragment.
 */
package contentdetails

import z2c.begin.R
import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeScrollListener
import app.ui.logFragment
import app.ui.openContent
import app.ui.setLoaderVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.ViewUtils
import com.google.gson.Gson
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject
import viewmodel.AddProfileViewModel
import app.state.AppGlobals
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.dashboard.home.search.SearchFragment
import z2c.begin.dashboard.me.MeFragment
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary.SubscriptionSummaryFragment
import z2c.begin.network.models.AllowedPaymentModes
import z2c.begin.network.models.AvatarModel
import z2c.begin.network.models.Contents
import z2c.begin.network.models.Episode
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.SearchData
import z2c.begin.network.models.Season
import z2c.begin.network.models.SubPages
import z2c.begin.network.models.SubscriptionModel

/**
 * Bound callable reference to a fragment click handler; [kind] selects the handler.
 */
class ClickReferenceAdapter(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(
    arity, owner,
    ownerClass,
    name,
    signature,
    flags,
), Function1<Any?, Any?> {

    /**
     * Fixes arity at 1 and flags at 0, and looks up the owner class, name and signature for kind.
     * For example, kind 4 gives SearchFragment, "onItemClick" and the SearchData signature, while
     * a kind absent from a table gets that table's else entry.
     */
    constructor(owner: Any?, kind: Int) : this(
        1, owner,
        ownerFor(kind),
        nameFor(kind),
        signatureFor(kind),
        0,
        kind,
    )

    /**
     * Branches on kind, with receiver being the owner passed at construction. If receiver or arg
     * is not the type a branch casts to, the as cast throws ClassCastException before any work is
     * done. Every branch ends at the return of Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 handles an episode click. A subscribed episode shows the loader and starts
            // the allowed-IP check. Anything else, including a null isSubscribed, goes to
            // onSubscribePressed.
            0 -> {
                val episode = arg as Episode
                val fragment = receiver as ContentDetailsFragment
                fragment.logFragment("episode clicked " + episode.title)
                // Recorded before branching, so the fragment knows the episode on both the check
                // path and the subscribe path.
                fragment.currentEpisode = episode
                if (episode.isSubscribed == true) {
                    fragment.setLoaderVisible(true)
                    // A null id is replaced by the literal fallback "C-NULL". uppercase with
                    // Locale.ROOT yields "EPISODE" whatever the device locale is.
                    fragment.callIsAllowedIpApi(episode.id ?: "C-NULL", "episode".uppercase(Locale.ROOT))
                } else {
                    fragment.onSubscribePressed()
                }
            }
            // Kind 1 handles a season pick: it shows the season title, then loads that season by
            // id, using the same null fallback as episodes.
            1 -> {
                val season = arg as Season
                val fragment = receiver as ContentDetailsFragment
                // currentSeason lives in the companion, so it is shared by every
                // ContentDetailsFragment instance.
                ContentDetailsFragment.currentSeason = season
                fragment.binding.tvSeasonName.text = season.title
                fragment.loadSeasin(season.id ?: "C-NULL")
            }
            // Kind 2 handles a subpage pick on HomeFragment. It reattaches the scroll listener,
            // hides the web view, resets the old selection and clears isLoading. It then shows the
            // new title, sends analytics, clears the container and requests page "1" of the new
            // subpage.
            2 -> {
                val pages = arg as SubPages
                val fragment = receiver as HomeFragment
                fragment.logFragment("Genre Click received : " + pages.metaData.title)
                (fragment.binding.nestedScrollView as NestedScrollView).setOnScrollChangeListener(HomeScrollListener(fragment))
                val webHome = fragment.binding.webHome as WebView
                ViewUtils.gone(webHome)
                // This acts on the previous selection, so it must run before selectedSubPages is
                // reassigned below. It is skipped when nothing was selected yet.
                HomeFragment.selectedSubPages?.loadedPages = 2
                fragment.isLoading = false
                HomeFragment.selectedSubPages = pages
                val title = pages.metaData.title
                val titleView = fragment.binding.tvSelectedGenre as TextView
                titleView.text = title
                ViewUtils.visible(titleView)
                // The "subpage_selected" event carries the fragment's pageName and the new subpage
                // title.
                val event = JSONObject()
                event.put("page_name", fragment.pageName)
                event.put("subpage_name", title)
                AnalyticsDispatcher.trackEvent("subpage_selected", event)
                fragment.clearContainer()
                // currentTag is set to the new subpage id before the page request is issued.
                fragment.currentTag = pages._id
                fragment.viewModel.loadPage(pages._id, "1")
                fragment.setRefreshingState("123", true)
            }
            // Kind 3 opens content from the home list.
            3 -> {
                val contents = arg as Contents
                val fragment = receiver as HomeFragment
                fragment.logFragment(
                    "onItemClick clicked: title=" + contents.title + " -- timestamp=" + contents.currentTimestamp
                )
                // resume is true exactly when a timestamp exists, and that timestamp's Int value
                // becomes the start position. For example, 125 gives resume true at 125, and null
                // gives false at 0.
                val resume = contents.currentTimestamp != null
                // Throws NullPointerException if id or type is null, before openContent is
                // reached.
                val id = contents.id!!
                val type = contents.type!!
                fragment.openContent(
                    id, type, "HOME_FRAGMENT", resume,
                    contents.currentTimestamp?.toInt() ?: 0,
                    fragment.pageName, contents.fromCarousel,
                    isSubscribed = contents.isSubscribed == true,
                )
                fragment.logFragment("onItemClick clicked1=$contents")
            }
            // Kind 4 opens a search result using its id and source.type, tagged with
            // "SEARCH_FRAGMENT".
            4 -> {
                val data = arg as SearchData
                val fragment = receiver as SearchFragment
                fragment.logFragment(
                    "search result clicked : title=" + data.source.titleSuggest + " , type=" + data.type
                )
                fragment.openContent(data.id, data.source.type, "SEARCH_FRAGMENT")
            }
            // Kind 5 handles a suggestion click: it writes the suggestion into the search field,
            // moves the cursor to its end, then searches for it.
            5 -> {
                val data = arg as SearchData
                val fragment = receiver as SearchFragment
                fragment.logFragment(
                    "onSuggestionItemClick result clicked : title=" + data.source.titleSuggest + " , type=" + data.type
                )
                // Suppress the text watcher while the suggestion is written into the field
                fragment.firstLoad = false
                val titleSuggest = data.source.titleSuggest
                (fragment.binding.searchEdit as EditText).setText(titleSuggest)
                (fragment.binding.searchEdit as EditText).setSelection(titleSuggest.length)
                fragment.performSearch(titleSuggest)
                // The text watcher is re-enabled only after performSearch returns.
                fragment.firstLoad = true
            }
            // Kind 6 handles a profile click in MeFragment. An item whose name equals the
            // add_profile_placeholder string opens addProfileFragment as a non-default profile.
            // Any other item is selected, then switched to with the loader showing.
            6 -> {
                val profile = arg as ProfileNew
                val fragment = receiver as MeFragment
                // The comparison uses the string resource's current text, so placeholder detection
                // follows the resource.
                if (profile.name == fragment.getString(R.string.add_profile_placeholder)) {
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_KEY_FROM_FRAGMENT", "MANAGE_PROFILES_FRAGMENT")
                    bundle.putBoolean("IS_DEFAULT_PROFILE", false)
                    NavHostFragment.findNavController(fragment).navigate(R.id.addProfileFragment, bundle, null)
                } else {
                    fragment.logFragment("item clicked")
                    // The Lazy value is read twice, and Lazy returns the same view model both
                    // times.
                    val viewModelLazy = fragment.viewModelLazy
                    (viewModelLazy.value as AddProfileViewModel).selectProfile(profile)
                    // The profile cache is cleared and the list refreshed before the switch
                    // request is sent.
                    AppGlobals.profileCache = null
                    (fragment.binding.profilesList as RecyclerView).adapter?.notifyDataSetChanged()
                    fragment.profileSwitched = true
                    fragment.setLoaderVisible(true)
                    (viewModelLazy.value as AddProfileViewModel).switchProfile(profile.id)
                }
            }
            // Kind 7 stores the chosen avatar link in AddProfileFragment's companion field, then
            // redraws the whole emoticon list. The !! throws if avatarLink is null.
            7 -> {
                val model = arg as AvatarModel
                val fragment = receiver as AddProfileFragment
                fragment.logFragment("emoticon item clicked")
                AddProfileFragment.selectedAvatarLink = model.avatarLink!!
                fragment.emoticonAdapter.notifyDataSetChanged()
            }
            // Kind 8 does the same for EditProfileFragment. It also loads the avatar into
            // imageView with Glide, cropped to a circle, and re-evaluates the save button.
            8 -> {
                val model = arg as AvatarModel
                val fragment = receiver as EditProfileFragment
                fragment.logFragment("emoticon item clicked")
                EditProfileFragment.selectedAvatarLink = model.avatarLink!!
                val request = Glide.with(fragment).load(EditProfileFragment.selectedAvatarLink).circleCrop() as RequestBuilder<*>
                request.into(fragment.binding.imageView as ImageView)
                // Keep the emoticon list's scroll position across the refresh
                val listState = (fragment.binding.secondaryView as RecyclerView).layoutManager?.onSaveInstanceState()
                fragment.emoticonAdapter.notifyDataSetChanged()
                (fragment.binding.secondaryView as RecyclerView).layoutManager?.onRestoreInstanceState(listState)
                // The name is trimmed first, so " abc " is checked as "abc".
                fragment.updateSaveButton((fragment.binding.primaryView as EditText).text.toString().trim())
            }
            // Kind 9 has three cases: the placeholder item opens add profile; profileState
            // "PROFILE_STATE_MANAGE" opens edit; otherwise the profile is selected and switched,
            // and the loader is shown after the switch call is issued.
            9 -> {
                val profile = arg as ProfileNew
                val fragment = receiver as ManageProfilesFragment
                fragment.logFragment("item clicked")
                if (profile.name == fragment.getString(R.string.add_profile_placeholder)) {
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_KEY_FROM_FRAGMENT", "MANAGE_PROFILES_FRAGMENT")
                    bundle.putBoolean("IS_DEFAULT_PROFILE", false)
                    NavHostFragment.findNavController(fragment).navigate(R.id.addProfileFragment, bundle, null)
                } else if (fragment.profileState == "PROFILE_STATE_MANAGE") {
                    fragment.onEditItemClick(profile)
                } else {
                    fragment.profilesViewModel().selectProfile(profile)
                    fragment.profilesViewModel().switchProfile(profile.id)
                    fragment.setLoaderVisible(true)
                }
            }
            // Kind 10 sends the profile straight to edit, whatever the state.
            10 -> (receiver as ManageProfilesFragment).onEditItemClick(arg as ProfileNew)
            // Kind 11 serializes the subscription to JSON with Gson. It passes that JSON under
            // BUNDLE_KEY_SELECTED_UNSUBSCRIBED, with SHOW_SELECTION "1", to the summary screen,
            // showing the loader first.
            11 -> {
                val model = arg as SubscriptionModel
                val fragment = receiver as MySubscriptionsFragment
                fragment.setLoaderVisible(true)
                val selectedSubscription = Gson().toJson(model)!!
                val bundle = Bundle()
                bundle.putString("BUNDLE_KEY_SELECTED_UNSUBSCRIBED", selectedSubscription)
                bundle.putString("SHOW_SELECTION", "1")
                NavHostFragment.findNavController(fragment).navigate(R.id.subscriptionSummaryFragment, bundle, null)
            }
            12 -> {
                val model = arg as SubscriptionModel
                val fragment = receiver as MySubscriptionsFragment
                // This kind only records the choice in shared companion state and calls ViewUtils.visible on
                // btnNext; it does not navigate.
                MySubscriptionsFragment.selectedSubscription = model
                ViewUtils.visible(fragment.binding.btnNext)
            }
            else -> (receiver as SubscriptionSummaryFragment).selectedPaymentMode = arg as AllowedPaymentModes
        }
        return Unit
    }

    /**
     * Supplies the metadata passed to FunctionReferenceImpl. The three tables have entries for
     * kinds 1, 2, 4, 5, 6, 9 and 10; every other kind, 0 included, gets the else entry.
     */
    private companion object {
        fun ownerFor(k: Int): Class<*> = when (k) {
            1 -> ContentDetailsFragment::class.java
            2 -> HomeFragment::class.java
            4 -> SearchFragment::class.java
            5 -> SearchFragment::class.java
            6 -> MeFragment::class.java
            9 -> ManageProfilesFragment::class.java
            10 -> ManageProfilesFragment::class.java
            else -> ContentDetailsFragment::class.java
        }

        fun nameFor(k: Int): String = when (k) {
            1 -> "onSeasonSelected"
            2 -> "onFilterSelected"
            4 -> "onItemClick"
            5 -> "onSuggestionItemClick"
            6 -> "onAvatarItemClick"
            9 -> "onAvatarItemClick"
            10 -> "onEditItemClick"
            else -> "onEpisodeItemClick"
        }

        /**
         * These signatures use JVM descriptor form: the parameter is written as L<class path>; and
         * V marks a void return.
         */
        fun signatureFor(k: Int): String = when (k) {
            1 -> "onSeasonSelected(Lz2c/begin/network/models/Season;)V"
            2 -> "onFilterSelected(Lz2c/begin/network/models/SubPages;)V"
            4 -> "onItemClick(Lz2c/begin/network/models/SearchData;)V"
            5 -> "onSuggestionItemClick(Lz2c/begin/network/models/SearchData;)V"
            6 -> "onAvatarItemClick(Lz2c/begin/network/models/ProfileNew;)V"
            9 -> "onAvatarItemClick(Lz2c/begin/network/models/ProfileNew;)V"
            10 -> "onEditItemClick(Lz2c/begin/network/models/ProfileNew;)V"
            else -> "onEpisodeItemClick(Lz2c/begin/network/models/Episode;)V"
        }
    }
}

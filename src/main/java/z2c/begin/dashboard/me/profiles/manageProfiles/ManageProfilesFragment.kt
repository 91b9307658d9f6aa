/*
 * Shows a list of profiles that switches between a select mode and a manage mode, starting in the
 * one given by the "BUNDLE_KEY_UI_STATE" argument. onCreateView builds the binding by hand and
 * must run before onViewCreated, which reads it to wire the header, the mode and four view model
 * flows. Each flow emission is handed, with this fragment, to its own coroutine object. Profiles
 * are fetched again on every onResume, but only while a cellular or Wi-Fi network is active.
 */
package z2c.begin.dashboard.me.profiles.manageProfiles

import app.profiles.ProfileAdapter
import analytics.AnalyticsDispatcher
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import z2c.begin.databinding.HeaderBinding
import z2c.begin.databinding.FragmentManageProfilesBinding
import app.parcel3.BaseFragment
import app.profiles.manage.DefaultSessionProvider
import app.profiles.manage.ManageProfilesClickListener
import app.profiles.manage.ManageProfilesStateProvider
import app.profiles.manage.ManageProfilesViewModelProvider
import app.profiles.manage.ProfilesLoadCoroutine
import app.profiles.manage.RefreshTokenCoroutine
import app.profiles.manage.SaveUserRegionsCoroutine
import app.profiles.manage.SelectProfileCoroutine
import viewmodel.AddProfileViewModel
import viewmodel.FetchProfilesCoroutine
import app.state.PrefsStore
import app.ui.collectWhenStarted
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.registerBackHandler
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import z2c.begin.R
import z2c.begin.network.models.ProfileNew

class ManageProfilesFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentManageProfilesBinding

    /**
     * Read from the arguments in onViewCreated; showSelectMode and showManageMode change
     * profileState and the adapter flag but leave this field as it is.
     */
    var manageMode = false
    val firstProfileLazy = lazy(DefaultSessionProvider)

    var profilesAdapter: ProfileAdapter? = null

     /**
      * continueWithDefaultProfile checks isInitialized before reading this, and treats an unset
      * list as profiles not yet loaded.
      */
     lateinit var profilesList: List<ProfileNew>
    var pendingCount = 0

   val clickLazy = lazy(ManageProfilesStateProvider(this, 0))

    /**
     * The view model is built on the first getProfilesViewModel call and then reused.
     */
    val viewModelLazy = lazy(ManageProfilesViewModelProvider(this))
    /**
     * The value "ME_FRAGMENT" makes continueWithDefaultProfile just navigate back up.
     */
    var fromFragment = ""
    /**
     * Holds "PROFILE_STATE_SELECT" or "PROFILE_STATE_MANAGE", whichever show method ran last.
     */
    var profileState = ""

    /**
     * Empty when PrefsStore returns a null user name.
     */
    var cachedUserId = ""

    /**
     * Only the profileSelected collection is kept here, so a repeated onViewCreated cancels the
     * earlier one before starting a new one.
     */
    var collectJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerBackHandler { ManageProfilesStateProvider(this, 1)() }

        cachedUserId = PrefsStore.getUserName().orEmpty()
        binding.header.ivBack.setOnClickListener(ManageProfilesClickListener(this, 0))

        val args = requireArguments()
        // getBoolean returns false when the key is absent, so select mode is the default.
        manageMode = args.getBoolean("BUNDLE_KEY_UI_STATE")
        fromFragment = args.getString("BUNDLE_KEY_FROM_FRAGMENT", "")

        if (manageMode) {
            showManageMode()
        } else {
            showSelectMode()
        }

        collectWhenStarted(getProfilesViewModel().userRegionsSaved) { SaveUserRegionsCoroutine(it, this).invokeSuspend() }
        collectWhenStarted(getProfilesViewModel().profilesLoaded) { ProfilesLoadCoroutine(it, this).invokeSuspend() }
        collectJob?.cancel(null)
        collectJob = collectWhenStarted(getProfilesViewModel().profileSelected) { SelectProfileCoroutine(it, this).invokeSuspend() }
        collectWhenStarted(getProfilesViewModel().tokenRefreshed) { RefreshTokenCoroutine(it, this).invokeSuspend() }
        AnalyticsDispatcher.trackEvent("profiles_viewed")
    }

    /**
     * The adapter may still be null when this runs, in which case only the header and button
     * change; the button gets a primary tint, white text and click kind 2.
     */
    fun showSelectMode() {
        profilesAdapter?.let {
            it.manageMode = false
            it.notifyDataSetChanged()
        }

        profileState = "PROFILE_STATE_SELECT"
        binding.header.tvTitle.text = getString(R.string.select_profile)
        binding.btnManageProfiles.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.primary)
        )
        binding.btnManageProfiles.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.btnManageProfiles.text = getString(R.string.manage_profile)
        binding.btnManageProfiles.setOnClickListener(ManageProfilesClickListener(this, 2))
    }

    /**
     * The button turns white with primary_text colouring, is labelled as saving changes and gets
     * click kind 1.
     */
    fun showManageMode() {
        profilesAdapter?.let {
            it.manageMode = true
            it.notifyDataSetChanged()
        }
        profileState = "PROFILE_STATE_MANAGE"
        binding.header.tvTitle.text = getString(R.string.manage_profile)
        binding.btnManageProfiles.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        binding.btnManageProfiles.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text))
        binding.btnManageProfiles.text = getString(R.string.save_changes)
        binding.btnManageProfiles.setOnClickListener(ManageProfilesClickListener(this, 1))
    }

    /**
     * Wi-Fi or cellular shows the loader and launches the fetch in the view model's scope, so the
     * fetch is tied to the view model's lifetime rather than the view's; an active network with
     * only an Ethernet transport counts as offline and gives the toast.
     */
    fun fetchProfiles() {
        val context = requireContext()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only a cellular or Wi-Fi transport counts as being online.
        var connected = false
        val activeNetwork = manager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            ) {
                connected = true
            }
        }
        if (connected) {
            setLoaderVisible(true)
            val viewModel = getProfilesViewModel()
            Log.d(AddProfileViewModel::class.java.simpleName, "callGetCustomerProfilesAPI:")
            viewModel.viewModelScope.launch(block = FetchProfilesCoroutine(viewModel))
        } else {
            hideLoader()
            showToastSafe("Please check your internet")
        }
    }

    fun getProfilesViewModel(): AddProfileViewModel {
        return viewModelLazy.value
    }

    /** The names the profile tiles' click handlers (ClickReferenceAdapter kinds 9 and 10) use. */
    fun profilesViewModel() = getProfilesViewModel()

    fun onEditItemClick(profile: ProfileNew) = openEditProfile(profile)

    /**
     * Outside the "ME_FRAGMENT" case, the list [A, B] with B flagged as default selects B, while
     * [A, B] with no flag selects A. An empty list gives the "add" toast, and a list that was
     * never set gives the "select" toast and triggers a refetch.
     */
    fun continueWithDefaultProfile() {
        if (fromFragment == "ME_FRAGMENT") {
            findNavController().navigateUp()
        } else {
            if (::profilesList.isInitialized) {
                if (profilesList.isNotEmpty()) {
                    val defaultProfile =
                        profilesList.firstOrNull { it.isDefualtProfile } ?: profilesList.first()
                    // The chosen profile is stored on the view model before the selection call is
                    // made with its id.
                    getProfilesViewModel().setSelectedProfile(defaultProfile)
                    setLoaderVisible(true)
                    getProfilesViewModel().selectProfile(defaultProfile.id)
                    return
                }
                showToastSafe("Please add a profile first!")
            } else {
                showToastSafe("Please select a profile first!")
                setLoaderVisible(true)
                fetchProfiles()
            }
        }

    }

    /**
     * The profile travels as a Gson JSON string under "BUNDLE_KEY_USER_PROFILE" to
     * addEditProfileFragment.
     */
    fun openEditProfile(profile: ProfileNew) {
        logFragment("edit clicked for profile: ${profile.name}")
        val profileJson: String = Gson().toJson(profile)
        val bundle = Bundle().apply {
            putString("BUNDLE_KEY_USER_PROFILE", profileJson)
        }
        findNavController().navigate(R.id.addEditProfileFragment, bundle, null)
    }

    /**
     * missingId moves forward after each successful lookup. If the button is found but rvProfiles
     * is not, missingId is rvProfiles and the NullPointerException names it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_manage_profiles, container, false)
        // Binds the required child views; the id of the first missing one is reported.
        var missingId = R.id.btnManageProfiles
        val button = ViewBindings.findChildViewById<View>(view, R.id.btnManageProfiles) as Button?
        if (button != null) {
            missingId = R.id.rvProfiles
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rvProfiles) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                if (headerView != null) {
                    val header = HeaderBinding.bind(headerView)
                    // Throws ClassCastException if the layout root is not a LinearLayout.
                    val root = view as LinearLayout
                    binding = FragmentManageProfilesBinding(root, button, recyclerView, header)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs on first display and again on each return to the screen, so the list is refreshed after
     * editing a profile.
     */
    override fun onResume() {
        super.onResume()
        fetchProfiles()
    }

}

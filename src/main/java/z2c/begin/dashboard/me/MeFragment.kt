/*
 * Profile screen. onCreateView builds FragmentMeBinding field by field from required child views,
 * wraps the included header in its own HeaderBinding, and registers a back handler once every view
 * is found. onViewCreated sets the header title, reads the user name from PrefsStore, fills the
 * version label and gives each button a MeClickListener with its own kind. It then starts
 * collectors on the view model's selectProfileLiveData and loadProfilesLiveData. onResume shows
 * the loader and launches FetchProfilesCoroutine in the view model's scope, so profiles are
 * fetched again each time the screen returns to the front. The two Job fields let each new view
 * cancel the collectors left by the one before.
 */
package z2c.begin.dashboard.me

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.me.DependencyLambda
import app.me.LoadProfilesCoroutine
import app.me.MeClickListener
import app.me.MeViewModelLambda
import app.me.MeViewModelProviderLambda
import app.me.SelectProfileCoroutine
import app.parcel3.BaseFragment
import app.state.PrefsStore
import app.ui.collectWhenStarted
import app.ui.registerBackHandler
import app.ui.setLoaderVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import z2c.begin.databinding.FragmentMeBinding
import z2c.begin.databinding.HeaderBinding
import viewmodel.AddProfileViewModel
import viewmodel.FetchProfilesCoroutine
import androidx.viewbinding.ViewBindings
import z2c.begin.R

class MeFragment : BaseFragment() {
    lateinit var binding: FragmentMeBinding
    @JvmField
    var userName = ""
    @JvmField
    var profileSwitched = false

    @JvmField
    val profileViewModel = lazy(MeViewModelProviderLambda(this))
    /** The name the profile row's click handler (ClickReferenceAdapter kind 6) reads. */
    val viewModelLazy get() = profileViewModel
    @JvmField
    var profileJob: Job? = null
    @JvmField
    var loadProfilesJob: Job? = null

    @JvmField
    val profileRepositoryLazy = lazy(DependencyLambda.`$INSTANCE`)
    /**
     * Built from this fragment on first access to value; the shown code never reads it.
     */
    @JvmField
    val logoutHandlerLazy = lazy(MeViewModelLambda(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_me, container, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.btn_help
        // The lookup order here sets which id is reported. If every view exists except
        // btnManageProfiles, the exception names btnManageProfiles even though later views are
        // never checked.
        val btnHelp = ViewBindings.findChildViewById<View>(view, R.id.btn_help) as Button?
        if (btnHelp != null) {
            missingId = R.id.btn_login_tv
            val btnLoginTv = ViewBindings.findChildViewById<View>(view, R.id.btn_login_tv) as Button?
            if (btnLoginTv != null) {
                missingId = R.id.btnManageProfiles
                val btnManageProfiles = ViewBindings.findChildViewById<View>(view, R.id.btnManageProfiles) as Button?
                if (btnManageProfiles != null) {
                    missingId = R.id.btn_my_account
                    val btnMyAccount = ViewBindings.findChildViewById<View>(view, R.id.btn_my_account) as Button?
                    if (btnMyAccount != null) {
                        missingId = R.id.btn_subscriptions
                        val btnSubscriptions = ViewBindings.findChildViewById<View>(view, R.id.btn_subscriptions) as Button?
                        if (btnSubscriptions != null) {
                            missingId = R.id.rv_me_profiles
                            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv_me_profiles) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.header
                                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header) as View?
                                if (headerView != null) {
                                    // The header is an included layout, so it gets its own
                                    // binding; onViewCreated reads its tvTitle and ivBack through
                                    // binding.header.
                                    val header = HeaderBinding.bind(headerView)
                                    val versionText = ViewBindings.findChildViewById<View>(view, R.id.tv_version) as TextView?
                                    if (versionText != null) {
                                        val layout = view as RelativeLayout
                                        // The binding is filled field by field, and binding is
                                        // assigned only when every field is set, so the lateinit
                                        // property is never seen half built.
                                        val inflated = FragmentMeBinding()
                                        inflated.root = layout
                                        inflated.btnHelp = btnHelp
                                        inflated.btnLoginTv = btnLoginTv
                                        inflated.btnManageProfiles = btnManageProfiles
                                        inflated.btnMyAccount = btnMyAccount
                                        inflated.btnSubscriptions = btnSubscriptions
                                        inflated.recyclerView = recyclerView
                                        inflated.header = header
                                        inflated.versionText = versionText
                                        binding = inflated
                                        // The back handler is set up only on the successful path;
                                        // when a view is missing, the method throws before any
                                        // handler is registered.
                                        registerBackHandler { MeViewModelLambda(this, 1)() }
                                        return binding.root as RelativeLayout
                                    }
                                    // tv_version is looked up after the header is bound, so
                                    // missingId is set to it only once that lookup fails. This is
                                    // the one step where the assignment follows the check instead
                                    // of preceding it.
                                    missingId = R.id.tv_version
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onResume() {
        super.onResume()
        // The loader goes up before the fetch starts, on every resume and not just the first.
        setLoaderVisible(true)
        val viewModel = profileViewModel.value as AddProfileViewModel
        Log.d(AddProfileViewModel::class.java.simpleName, "callGetCustomerProfilesAPI:")
        // The fetch runs in viewModelScope, so it is tied to the view model rather than to the
        // fragment's view. onResume always follows onViewCreated, so the collectors started there
        // are already in place.
        viewModel.viewModelScope.launch(block = FetchProfilesCoroutine(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.header as HeaderBinding).tvTitle.text = getString(R.string.me_title)
        (binding.header as HeaderBinding).ivBack.setOnClickListener(MeClickListener(this, 0))
        // A missing stored name becomes the empty string, so userName is never null.
        userName = PrefsStore.getUserName() ?: ""
        (binding.versionText as TextView).text = "Version 2.1.2"

        (binding.btnManageProfiles as Button).setOnClickListener(MeClickListener(this, 1))
        (binding.btnMyAccount as Button).setOnClickListener(MeClickListener(this, 2))
        (binding.btnSubscriptions as Button).setOnClickListener(MeClickListener(this, 3))
        (binding.btnHelp as Button).setOnClickListener(MeClickListener(this, 4))
        (binding.btnLoginTv as Button).setOnClickListener(MeClickListener(this, 5))

        // Any earlier collector is cancelled before a new one starts, so a recreated view does not
        // leave two collectors on selectProfileLiveData or loadProfilesLiveData.
        profileJob?.cancel(null)
        // The returned Job is kept so the next onViewCreated can cancel this collector.
        profileJob = collectWhenStarted(
            (profileViewModel.value as AddProfileViewModel).selectProfileLiveData,
            SelectProfileCoroutine(this))
        loadProfilesJob?.cancel(null)
        loadProfilesJob = collectWhenStarted(
            (profileViewModel.value as AddProfileViewModel).loadProfilesLiveData,
            LoadProfilesCoroutine(this))
    }
}

/*
 * Builds the create-profile screen: it inflates a layout, confirms that each required child view
 * exists, wraps them in a binding, and then wires the header back button, save, cancel and a name
 * watcher to listeners that receive this fragment. Avatars come from AppGlobals when a non-empty
 * list is already there; otherwise the loader is shown and the view model is asked to load them.
 * Values of the view model's avatars and createProfileResult flows go to their continuations
 * through collectWhenStarted. showAvatars fills the list and seeds the shared selectedAvatarLink,
 * which onDestroyView resets, and onCreateView must finish before anything reads binding.
 */
package z2c.begin.dashboard.me.profiles.addProfile

import app.ui.adapters.MultiItemAdapter
import app.addprofile.AddProfileClickListener
import addprofile.AvatarsContinuation
import app.addprofile.createProfileContinuation
import app.addprofile.ResourceLambda
import app.addprofile.ViewModelProviderLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import app.parcel3.BaseFragment
import com.bumptech.glide.ViewUtils
import contentdetails.ClickReferenceAdapter
import contentdetails.MultiCaseFactoryLambda
import account.api.AccountApi
import z2c.begin.databinding.FragmentAddProfileBinding
import app.state.AppGlobals
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import app.extensions.linearLayoutManager
import viewmodel.AddProfileViewModel
import app.search.ui.SearchTextWatcher
import app.ui.collectWhenStarted
import app.ui.setLoaderVisible
import z2c.begin.R
import z2c.begin.network.models.AvatarModel

class AddProfileFragment : BaseFragment() {

    /**
     * Stays null until showAvatars gets a non-empty list, so emoticonAdapter, which uses !!,
     * throws NullPointerException if read before then.
     */
    private var avatarAdapter: MultiItemAdapter? = null
    /**
     * Assigned only on onCreateView's success path; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddProfileBinding
    private var avatars: List<AvatarModel>? = null
    var isDefaultProfile: Boolean = false
    val lazyApiService = lazy(ResourceLambda)
    /**
     * Exposed through helperLazy with an unchecked cast to Lazy<AccountApi>, so a value of another
     * type fails only where it is used as AccountApi.
     */
    private val factoryLazy = lazy(MultiCaseFactoryLambda(this, 4))

    /** The names the view model's provider and the avatar click (ClickReferenceAdapter kind 7) read. */
    @Suppress("UNCHECKED_CAST")
    val helperLazy: Lazy<AccountApi> get() = factoryLazy as Lazy<AccountApi>
    val emoticonAdapter get() = avatarAdapter!!
    /**
     * The view model is created on the first read of viewModel, and the getter casts the value to
     * AddProfileViewModel on every read.
     */
    private val viewModelLazy = lazy(ViewModelProviderLambda(this))

    val viewModel: AddProfileViewModel
        get() = viewModelLazy.value as AddProfileViewModel

    /**
     * Living in the companion, selectedAvatarLink is shared by every instance of this class and
     * outlives any single view.
     */
    companion object {
        var selectedAvatarLink: String = ""
    }

    /**
     * Required views are looked up in a fixed order, and missingId is set just before each lookup,
     * so a failure names the first absent view: if btn_save is missing, missingId already holds
     * R.id.btn_save and the exception names it. The form layout and tv_profile_hint are only
     * checked for presence and are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_profile, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<Button>(view, R.id.btn_save)
            if (btnSave != null) {
                missingId = R.id.et_profile_name
                val etName = ViewBindings.findChildViewById<EditText>(view, R.id.et_profile_name)
                if (etName != null) {
                    missingId = R.id.ll_add_profile_form
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_add_profile_form) != null) {
                        missingId = R.id.rv_avatars
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_avatars)
                        if (recyclerView != null) {
                            missingId = R.id.header
                            val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                            if (headerView != null) {
                                val header = HeaderBinding.bind(headerView)
                                missingId = R.id.tv_profile_hint
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_profile_hint) != null) {
                                    // The layout's root must be a NestedScrollView, or this cast
                                    // throws ClassCastException.
                                    val root = view as NestedScrollView
                                    binding = FragmentAddProfileBinding(root, btnCancel, btnSave, etName, recyclerView, header)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, and IS_DEFAULT_PROFILE falls back to false when absent.
        val arguments = requireArguments()
        // read but not used by this screen
        arguments.getString("BUNDLE_KEY_FROM_FRAGMENT", "")
        isDefaultProfile = arguments.getBoolean("IS_DEFAULT_PROFILE", false)
        binding.header.tvTitle.text = getString(R.string.create_new_profile)
        binding.header.ivBack.setOnClickListener(AddProfileClickListener(this, 0))
        (binding.btnSave as Button).setOnClickListener(AddProfileClickListener(this, 1))
        (binding.btnCancel as Button).setOnClickListener(AddProfileClickListener(this, 2))
        // fails early when the fragment is not attached
        requireContext()
        // Save starts disabled before any name is typed.
        ViewUtils.disable(binding.btnSave as Button)
        (binding.etName as EditText).addTextChangedListener(SearchTextWatcher(this, 3))
        avatars = AppGlobals.avatars
        // A null or empty cache triggers a load; its result arrives through viewModel.avatars,
        // which is collected below.
        if (avatars.isNullOrEmpty()) {
            setLoaderVisible(true)
            viewModel.loadAvatars()
        } else {
            showAvatars(avatars!!)
        }
        collectWhenStarted(viewModel.avatars, AvatarsContinuation(this))
        collectWhenStarted(viewModel.createProfileResult) { createProfileContinuation(it) }
    }

    /**
     * A null or empty list leaves both the adapter and selectedAvatarLink unchanged; each
     * non-empty call builds a new adapter. Example: for [A with link "x", B], selectedAvatarLink
     * becomes "x", and a null link on A gives "".
     */
    fun showAvatars(avatars: List<AvatarModel>?) {
        if (!avatars.isNullOrEmpty()) {
            val recyclerView = binding.recyclerView as RecyclerView
            recyclerView.linearLayoutManager()
            // Item clicks are routed through ClickReferenceAdapter to this fragment's
            // onEmoticonItemClick, which takes an AvatarModel.
            avatarAdapter = MultiItemAdapter(
                avatars,
                requireContext(),
                ClickReferenceAdapter(
                    1, this, AddProfileFragment::class.java, "onEmoticonItemClick",
                    "onEmoticonItemClick(Lz2c/begin/network/models/AvatarModel;)V", 0, 7
                ) as (AvatarModel) -> Unit
            )
            recyclerView.adapter = avatarAdapter
            selectedAvatarLink = avatars[0].avatarLink ?: ""
        }

    }

    /** "Let's go" of the profile-created dialog: back to the screen that opened this one. */
    fun onLetsGoClicked() {
        findNavController().navigateUp()
    }

    /** "Add another" of the profile-created dialog: a blank name for the next profile. */
    fun onAddAnotherClicked() {
        binding.etName.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the link lives in the companion, clearing it here keeps a later screen from
        // starting with this view's choice.
        selectedAvatarLink = ""
    }
}

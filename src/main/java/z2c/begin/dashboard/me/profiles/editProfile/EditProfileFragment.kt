/*
 * Builds the edit-profile screen for one profile, passed as a JSON string under
 * BUNDLE_KEY_USER_PROFILE and decoded with Gson into ProfileNew. The layout is checked view by
 * view and wrapped in a binding; then the profile's name is prefilled, its avatar is drawn
 * circle-cropped with Glide, and header, save and delete clicks go to listeners that receive this
 * fragment. Avatars come from AppGlobals or from the view model, and the avatars,
 * deleteProfileResult and updateProfileResult flows are collected through collectWhenStarted.
 * onNameChanged enables save only for a non-blank name, and callDeleteProfileApi asks the view
 * model to delete the profile by its id. The shared selectedAvatarLink starts as the profile's
 * avatar and is cleared in onDestroyView.
 */
package z2c.begin.dashboard.me.profiles.editProfile

import app.ui.adapters.MultiItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.parcel3.BaseFragment
import account.api.AccountApi
import z2c.begin.databinding.FragmentEditProfileBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewUtils
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import app.search.ui.SearchTextWatcher
import contentdetails.ClickReferenceAdapter
import contentdetails.MultiCaseFactoryLambda
import app.ui.editprofile.DefaultProfileLambda
import app.ui.editprofile.deleteProfileContinuation
import editprofile.EditAvatarsContinuation
import app.ui.editprofile.EditProfileClickListener
import app.ui.editprofile.ProfileViewModelLambda
import app.ui.editprofile.updateProfileContinuation
import app.state.AppGlobals
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import app.extensions.linearLayoutManager
import viewmodel.AddProfileViewModel
import app.ui.collectWhenStarted
import app.ui.logFragment
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.network.models.AvatarModel
import z2c.begin.network.models.ProfileNew

class EditProfileFragment : BaseFragment() {

    lateinit var binding: FragmentEditProfileBinding
    /**
     * Set only when the profile argument is present; every later member that reads it depends on
     * onViewCreated having passed that check.
     */
    lateinit var userProfileToUpdate: ProfileNew
    private var avatarAdapter: MultiItemAdapter? = null
    private var avatars: List<AvatarModel>?=null
    val lazyApiService = lazy(DefaultProfileLambda)
    private val factoryLazy = lazy(MultiCaseFactoryLambda(this, 5))
    /**
     * viewModel casts this lazily created value to AddProfileViewModel on every read.
     */
    private val viewModelLazy = lazy(ProfileViewModelLambda(this))

    /** The names the view model's provider and the avatar click (ClickReferenceAdapter kind 8) read. */
    val apiInstance get() = factoryLazy.value
    /**
     * Throws NullPointerException until fillAvatarList has received a non-empty list.
     */
    val emoticonAdapter get() = avatarAdapter!!

    val viewModel: AddProfileViewModel
        get() = viewModelLazy.value as AddProfileViewModel

    companion object {
        /**
         * Shared by every instance of this class; it holds the link shown in the avatar image.
         */
        var selectedAvatarLink: String = ""
    }

    /**
     * Views are checked in the order btn_delete, btn_save, iv_edit_profile_decor, et_profile_name,
     * iv_avatar, cl_edit_profile_avatar, rv_avatars, header and tv_profile_hint, and missingId
     * names the first one absent. The decor image, the avatar container and the hint are only
     * checked for presence and are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.btn_delete
        val btnDelete = ViewBindings.findChildViewById<Button>(view, R.id.btn_delete)
        if (btnDelete != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<Button>(view, R.id.btn_save)
            if (btnSave != null) {
                missingId = R.id.iv_edit_profile_decor
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit_profile_decor) != null) {
                    missingId = R.id.et_profile_name
                    val etName = ViewBindings.findChildViewById<EditText>(view, R.id.et_profile_name)
                    if (etName != null) {
                        missingId = R.id.iv_avatar
                        val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_avatar)
                        if (ivAvatar != null) {
                            missingId = R.id.cl_edit_profile_avatar
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_edit_profile_avatar) != null) {
                                missingId = R.id.rv_avatars
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_avatars)
                                if (recyclerView != null) {
                                    missingId = R.id.header
                                    val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                                    if (headerView != null) {
                                        val header = HeaderBinding.bind(headerView)
                                        missingId = R.id.tv_profile_hint
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_profile_hint) != null) {
                                            // The layout's root must be a NestedScrollView, or
                                            // this cast throws ClassCastException.
                                            val root = view as NestedScrollView
                                            binding = FragmentEditProfileBinding(
                                                root, btnDelete, btnSave, etName,
                                                ivAvatar, recyclerView, header
                                            )
                                            return root
                                        }
                                    }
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

    /**
     * Gson.fromJson throws JsonSyntaxException on malformed JSON, so a bad argument string fails
     * here rather than taking the toast path.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logFragment("fetchArguments:")
        // Without the profile string, the screen shows a toast, navigates up and returns
        // before any listener, text or collector is set. userProfileToUpdate stays uninitialized
        // on that path, so reading it there would throw.
        arguments?.getString("BUNDLE_KEY_USER_PROFILE")?.let { strProfile ->
            userProfileToUpdate = Gson().fromJson(strProfile, ProfileNew::class.java)
        } ?: run {
            showToastSafe(getString(R.string.something_went_wrong_please_try_again))
            findNavController().navigateUp()
            return
        }
        binding.header.tvTitle.text = getString(R.string.edit_profile)
        binding.header.ivBack.setOnClickListener(EditProfileClickListener(this, 0))
        (binding.btnSave as Button).setOnClickListener(EditProfileClickListener(this, 1))
        (binding.btnDelete as Button).setOnClickListener(EditProfileClickListener(this, 2))

        (binding.etName as EditText).setText(userProfileToUpdate.name)
        // The profile's current avatar becomes the shared selection, and the Glide request below
        // loads that same link.
        selectedAvatarLink = userProfileToUpdate.avatar
        // Glide.with(this) ties the image request to this fragment's lifecycle, and circleCrop
        // crops the picture into a circle before it is shown.
        Glide.with(this)
            .load(selectedAvatarLink)
            .circleCrop()
            .into(binding.ivAvatar as ImageView)
        (binding.etName as EditText).addTextChangedListener(SearchTextWatcher(this, 4))
        logFragment("initAvatarsList:")
        avatars = AppGlobals.avatars
        // A null or empty cache shows the loader and starts a load whose result arrives through
        // viewModel.avatars.
        if (avatars.isNullOrEmpty()) {
            setLoaderVisible(true)
            viewModel.loadAvatars()
        } else {
            fillAvatarList(avatars!!)
        }
        // Save ends up disabled even though the name is already filled, and only a later edit that
        // leaves non-blank text re-enables it through onNameChanged.
        ViewUtils.disable(binding.btnSave as Button)
        // Each flow has its own handler, and avatars results go to EditAvatarsContinuation with
        // this fragment.
        collectWhenStarted(viewModel.avatars, EditAvatarsContinuation(this))
        collectWhenStarted(viewModel.deleteProfileResult) { deleteProfileContinuation(it) }
        collectWhenStarted(viewModel.updateProfileResult) { updateProfileContinuation(it) }
    }

    // save is only enabled while the name is not blank
    fun onNameChanged(name: String) {
        // isBlank treats whitespace-only text as empty: "  " keeps save disabled, while " Ann"
        // enables it.
        if (name.isBlank()) {
            ViewUtils.disable(binding.btnSave as Button)
        } else {
            ViewUtils.enable(binding.btnSave as Button)
        }
    }

    /** The names the name field's watcher (SearchTextWatcher kind 4) and the avatar click use. */
    fun onInputChanged(name: String) = onNameChanged(name)

    /**
     * A further alias with the same effect as onNameChanged.
     */
    fun updateSaveButton(name: String) = onNameChanged(name)

    /** The delete dialog's answer (ObserverLambda kind 2): DELETE profiles/{id} once confirmed. */
    fun callDeleteProfileApi() {
        // The loader is shown before the delete request is sent.
        setLoaderVisible(true)
        viewModel.deleteProfile(userProfileToUpdate.id)
    }

    /**
     * Unlike selection on the create screen, filling the list leaves selectedAvatarLink at the
     * profile's own avatar. The log shows "null" for a null list, and an empty or null list leaves
     * the adapter unchanged.
     */
    fun fillAvatarList(avatars: List<AvatarModel>?) {
        logFragment("fillDataInBothRecyclerViews: ${avatars?.size}")
        if (!avatars.isNullOrEmpty()) {
            val recyclerView = binding.recyclerView as RecyclerView
            recyclerView.linearLayoutManager()
            avatarAdapter = MultiItemAdapter(
                avatars,
                requireContext(),
                ClickReferenceAdapter(
                    1, this, EditProfileFragment::class.java, "onEmoticonItemClick",
                    "onEmoticonItemClick(Lz2c/begin/network/models/AvatarModel;)V", 0, 8
                ) as (AvatarModel) -> Unit
            )
            recyclerView.adapter = avatarAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared link keeps the next screen that uses this class from starting with
        // this profile's avatar.
        selectedAvatarLink = ""
    }
}

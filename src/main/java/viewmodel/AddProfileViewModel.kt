package viewmodel

import account.api.AccountApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.PrefsStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import z2c.begin.network.models.ProfileNew

/**
 * The Me section's view model (Me, manage, add and edit profile, change password, my account).
 * Each call reports its answer on its own flow.
 */
class AddProfileViewModel(val accountApi: AccountApi) : ViewModel() {

    /** The profile the user last picked. */
    var pickedProfile: ProfileNew? = null

    val profilesLoaded = MutableSharedFlow<Result<Any?>>()
    val profileSelected = MutableSharedFlow<Result<Any?>>()
    val userRegionsSaved = MutableSharedFlow<Result<Any?>>()
    val tokenRefreshed = MutableSharedFlow<Result<Any?>>()
    /** Keeps the last answer: add and edit profile ask for the avatars before their collector starts. */
    val avatars = MutableSharedFlow<Result<Any?>>(replay = 1)
    val createProfileResult = MutableSharedFlow<Result<Any?>>()
    val updateProfileResult = MutableSharedFlow<Result<Any?>>()
    val deleteProfileResult = MutableSharedFlow<Result<Any?>>()
    val state = MutableSharedFlow<Result<Any?>>()
    val deleteState = MutableSharedFlow<Result<Any?>>()
    val logoutState = MutableSharedFlow<Result<Any?>>()

    /** Me names the profile list and selection flows this way. */
    val loadProfilesLiveData get() = profilesLoaded
    val selectProfileLiveData get() = profileSelected

    /** Remembers [profile] and stores it as the current profile (PREF_USER_PROFILES). */
    fun selectProfile(profile: ProfileNew) {
        pickedProfile = profile
        PrefsStore.getEditor().putString("PREF_USER_PROFILES", Gson().toJson(profile)).apply()
    }

    fun setSelectedProfile(profile: ProfileNew) = selectProfile(profile)

    /** PUT profiles/select-profile/{id}: the answer (a token for that profile) goes to profileSelected. */
    fun switchProfile(id: String) {
        viewModelScope.launch { profileSelected.emit(accountApi.getProfileDetails(id)) }
    }

    fun selectProfile(id: String) = switchProfile(id)

    /** POST auth/fetch-me: the answer goes to userRegionsSaved. */
    fun callGetCustomerProfilesAPI() {
        viewModelScope.launch { userRegionsSaved.emit(accountApi.getUserInfo()) }
    }

    /** POST auth/refresh-token: the answer goes to tokenRefreshed. */
    fun refreshToken() {
        viewModelScope.launch { tokenRefreshed.emit(accountApi.refreshToken()) }
    }

    /** GET profiles/fetch-avatars: the answer goes to avatars. */
    fun loadAvatars() {
        viewModelScope.launch { avatars.emit(accountApi.getAllAvatars()) }
    }

    /** PUT profiles/{id}: the answer goes to updateProfileResult. */
    fun callUpdateUserProfileAPI(id: String, name: String, avatar: String, isDefault: Boolean) {
        viewModelScope.launch { updateProfileResult.emit(accountApi.updateProfile(id, name, avatar, isDefault)) }
    }

    /** DELETE profiles/{id}: the answer goes to deleteProfileResult. */
    fun deleteProfile(id: String) {
        viewModelScope.launch { deleteProfileResult.emit(accountApi.removeProfile(id)) }
    }

    /** POST auth/change-password: the answer goes to state. */
    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            state.emit(try { accountApi.changePassword(oldPassword, newPassword) } catch (e: Exception) { Result.failure(e) })
        }
    }
}

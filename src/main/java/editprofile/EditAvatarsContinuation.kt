package editprofile

import app.state.AppGlobals
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.showToastSafe
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.network.models.AvatarsResponse

/** Edit profile's collector of the avatars (GET profiles/fetch-avatars): keeps them in AppGlobals and lists them. */
fun EditAvatarsContinuation(fragment: EditProfileFragment): suspend (Result<Any?>) -> Unit = { result ->
    fragment.hideLoader()
    result.onSuccess {
        AppGlobals.avatars = (it as AvatarsResponse).data
        fragment.fillAvatarList(AppGlobals.avatars)
    }
    result.exceptionOrNull()?.let { fragment.showToastSafe(it.toErrorInfo().message) }
}

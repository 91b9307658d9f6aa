package addprofile

import app.state.AppGlobals
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.showToastSafe
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.network.models.AvatarsResponse

/** Add profile's collector of the avatars (GET profiles/fetch-avatars): keeps them in AppGlobals and shows them. */
fun AvatarsContinuation(fragment: AddProfileFragment): suspend (Result<Any?>) -> Unit = { result ->
    fragment.hideLoader()
    result.onSuccess {
        AppGlobals.avatars = (it as AvatarsResponse).data
        fragment.showAvatars(AppGlobals.avatars)
    }
    result.exceptionOrNull()?.let { fragment.showToastSafe(it.toErrorInfo().message) }
}

package profiles

import kotlinx.coroutines.CoroutineScope
import viewmodel.AddProfileViewModel
import z2c.begin.network.models.ProfileNew

/** POST profiles with [profile]: the answer goes to createProfileResult. */
fun CreateProfileBlock(viewModel: AddProfileViewModel, profile: ProfileNew): suspend CoroutineScope.() -> Unit = {
    viewModel.createProfileResult.emit(viewModel.accountApi.addProfile(profile))
}

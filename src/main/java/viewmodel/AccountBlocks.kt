package viewmodel

import kotlinx.coroutines.CoroutineScope

/** GET profiles: the answer goes to profilesLoaded. */
fun FetchProfilesCoroutine(viewModel: AddProfileViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.profilesLoaded.emit(viewModel.accountApi.fetchProfileSettings())
}

/** POST auth/de-activate: the answer goes to deleteState. */
fun DeleteAccountAction(viewModel: AddProfileViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.deleteState.emit(viewModel.accountApi.deactivate())
}

/** POST auth/logout: the answer goes to logoutState. */
fun LogoutAction(viewModel: AddProfileViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.logoutState.emit(viewModel.accountApi.logoutFromServer())
}

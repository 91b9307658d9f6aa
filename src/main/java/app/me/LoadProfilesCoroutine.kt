/*
 * Handles the outcome of loading the customer's profiles for MeFragment. The loader is hidden
 * first. A success fills the fragment's recycler view through a ProfileAdapter. A failure shows an
 * error, or restarts the activity when the session is unauthorized. LoadProfilesCoroutine binds
 * the suspend function to one fragment as a collector lambda. A successful result must carry a
 * ResponseBaseModel whose data is a list of ProfileNew.
 */
package app.me

import androidx.recyclerview.widget.RecyclerView
import app.logging.ErrorLogger
import errors.ErrorInfo
import app.player.util.PlayerUtils.isUnauthorized
import app.player.util.PlayerUtils.toErrorInfo
import app.profiles.ProfileAdapter
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.restartActivity
import app.ui.showToastSafe
import com.bumptech.glide.ViewUtils
import contentdetails.ClickReferenceAdapter
import z2c.begin.R
import z2c.begin.dashboard.me.MeFragment
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.ResponseBaseModel

/** The collector of Me's profile list. */
fun LoadProfilesCoroutine(fragment: MeFragment): suspend (Result<Any?>) -> Unit = { loadProfilesCoroutine(fragment, it) }

suspend fun loadProfilesCoroutine(fragment: MeFragment, result: Result<Any?> ) {
    // Called before the result is checked, so the loader goes away on both success and failure.
    fragment.hideLoader()
    if(  result.isSuccess) {
        var success = result.getOrNull() as ResponseBaseModel<*>
        fragment.logFragment("viewModel.getCustomerProfilesState: SUCCESS")
        val profiles: List<ProfileNew> = success.data as List<ProfileNew>
        if( profiles.isEmpty()) {
            fragment.showToastSafe(success.message)
            fragment.logFragment("This should never happen. Profiles is empty here")

        }
        else {
            val copyProfiles = ArrayList<ProfileNew>( profiles )
            // With fewer than five profiles, a placeholder entry for adding a profile is appended.
            // For example, 3 profiles give 4 rows, while 5 profiles give 5 rows and no add entry.
            if( copyProfiles.size< 5) {
            val addProfile = ProfileNew()
            addProfile.name = fragment.getString(R.string.add_profile_name)
            copyProfiles.add(addProfile)
            }
            fragment.logFragment("fillDataInRecyclerView")
            val recyclerView: RecyclerView = fragment.binding.recyclerView as RecyclerView
            ViewUtils.setup(recyclerView)
            // The adapter receives its own copy of the list, and ProfileIgnoreLambda turns its
            // profile callback into a no-op.
            recyclerView.adapter = ProfileAdapter(
                ArrayList<ProfileNew>(copyProfiles),
                "ME_FRAGMENT",  false ,  true ,
                ClickReferenceAdapter( fragment, 6), ProfileIgnoreLambda.`$INSTANCE`
            )
        }
    }
    // A Result is either a success or a failure, so only one of the two branches runs.
    val exception: Throwable? =  result.exceptionOrNull()
    if( exception != null) {
        fragment.logFragment("viewModel.getCustomerProfilesState: " + exception.localizedMessage)
        val errorInfo: ErrorInfo =  exception.toErrorInfo()
        // An unauthorized code flags the player to auto-resume and restarts the activity with the
        // sign-in reason. Any other error only shows its message. Both cases are logged.
        if(errorInfo.code.isUnauthorized()) {
            fragment.showToastSafe(fragment.getString(R.string.bearer_token_expire))
            PlayerActivity.shouldAutoResume = true
            fragment.restartActivity(fragment.getString(R.string.reasonSigninAtAnyWhere))
        } else {
            fragment.showToastSafe(errorInfo.message)
        }
        ErrorLogger.logError("getCustomerProfilesState", exception)
    }

}

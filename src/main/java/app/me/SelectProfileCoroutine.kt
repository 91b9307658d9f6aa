/*
 * Handles the outcome of switching profile from MeFragment. After the loader is hidden, a success
 * records an analytics event, stores the returned access token and continues to payment. A failure
 * shows the error, or restarts the activity when the session is unauthorized, and is always
 * logged. SelectProfileCoroutine binds the suspend function to one fragment as a collector lambda.
 */
package app.me

import analytics.AnalyticsDispatcher
import app.logging.ErrorLogger
import errors.ErrorInfo
import app.player.util.PlayerUtils
import app.player.util.PlayerUtils.isUnauthorized
import app.player.util.PlayerUtils.toErrorInfo
import app.state.PrefsStore
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.navigateToPayment
import app.ui.restartActivity
import app.ui.showToastSafe
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.dashboard.me.MeFragment
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.ResponseBaseModel

/** The collector of Me's profile switch. */
fun SelectProfileCoroutine(fragment: MeFragment): suspend (Result<Any?>) -> Unit = { selectProfileCoroutine(fragment, it) }

suspend fun selectProfileCoroutine(fragment: MeFragment, result: Result<Any?>) : Unit  {

    fragment.hideLoader()
    if(result.isSuccess) {
        val success = result.getOrNull() as ResponseBaseModel<*>
        fragment.logFragment("viewModel.selectProfileState: SUCCESS")
        val userName = fragment.userName
        val jsonAnalyticsData = JSONObject()
        // The selected profile name comes from PrefsStore through nullSafeString, and it is read
        // before the new token is stored.
        jsonAnalyticsData.put(
            "profilename_selected",
            PlayerUtils.nullSafeString(
                PrefsStore.getUserName()
            )
        )
        AnalyticsDispatcher.trackEvent(
            "profile_selected",
            jsonAnalyticsData,
            userName
        )
        // The response data must be the new access token as a String; it is saved before
        // navigateToPayment runs.
        PrefsStore.setAccessToken(success.data as String)
        navigateToPayment(fragment)
    }
    val exception: Throwable? =  result.exceptionOrNull()
    if(exception != null) {
        fragment.logFragment("viewModel.selectProfileState: " + exception.localizedMessage)
        val errorInfo: ErrorInfo =  exception.toErrorInfo()
        // Unauthorized codes set the player to auto-resume and restart the activity with the
        // sign-in reason.
        if(errorInfo.code.isUnauthorized()) {
            fragment.showToastSafe(fragment.getString(R.string.bearer_token_expire))
            PlayerActivity.shouldAutoResume = true
            fragment.restartActivity(fragment.getString(R.string.reasonSigninAtAnyWhere))
        } else {
            fragment.showToastSafe(errorInfo.message)
        }
        ErrorLogger.logError("selectProfileState", exception)
    }
}

package app.me

import analytics.AnalyticsDispatcher
import app.logging.ErrorLogger
import app.outcome.ErrorInfo
import app.outcome.ResultFailure
import app.outcome.ResultWrapper
import app.player.util.PlayerUtils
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

suspend fun selectProfileCoroutine(fragment: MeFragment, result: Any?) : Unit  {

    hideLoader(fragment)
    // Any result that is not a ResultFailure must be a ResponseBaseModel whose data is the new
    // access token string.
    if(result !is ResultFailure) {
        val success = result as ResponseBaseModel
        logFragment(fragment, "viewModel.selectProfileState: SUCCESS")
        val userName = fragment.userName
        val jsonAnalyticsData = JSONObject()
        jsonAnalyticsData.put(
            "profilename_selected",
            PlayerUtils.nullSafeString(
                PrefsStore.userName
            )
        )
        // The event payload uses the stored name made null-safe, while the third argument uses
        // fragment.userName.
        AnalyticsDispatcher.trackEvent(
            "profile_selected",
            jsonAnalyticsData,
            userName
        )
        // Stored before navigating to payment.
        PrefsStore.setAccessToken(success.data as String)
        navigateToPayment(fragment)
    }
    // Unauthorized codes show the expiry toast, set auto-resume and restart the activity. Other
    // errors show their message. Both are logged.
    val exception: Throwable? =  ResultWrapper.exceptionOf(result)
    if(exception != null) {
        logFragment(fragment, "viewModel.selectProfileState: " + exception.localizedMessage)
        val errorInfo: ErrorInfo =  PlayerUtils.toErrorInfo(exception)
        if(PlayerUtils.isUnauthorized(errorInfo.code)) {
            showToastSafe(fragment, fragment.getString(R.string.bearer_token_expire))
            PlayerActivity.shouldAutoResume = true
            restartActivity(fragment, fragment.getString(R.string.reasonSigninAtAnyWhere))
        } else {
            showToastSafe(fragment, errorInfo.message)
        }
        ErrorLogger.logError("selectProfileState", exception)
    }
}

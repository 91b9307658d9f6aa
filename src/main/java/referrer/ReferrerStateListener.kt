/*
 * Receives the result of HomeFragment's install-referrer connection. On OK it saves the referrer
 * details, and in every case it then ends the connection.
 */
package referrer

import app.state.PrefsStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import z2c.begin.dashboard.home.home.HomeFragment

/** Install-referrer connection listener of [HomeFragment] (kind 1): stores the referrer details once connected. */
class ReferrerStateListener(private val fragment: HomeFragment, private val kind: Int) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            PrefsStore.setReferralDetails(fragment.installReferrerClient.installReferrer)
        }
        // The connection is closed on OK and on error responses alike.
        fragment.installReferrerClient.endConnection()
    }

    /**
     * A disconnect is ignored; no retry is made.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }
}

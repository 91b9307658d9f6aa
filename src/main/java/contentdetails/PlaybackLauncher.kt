/*
 * Turns a play Result into action on a ContentDetailsFragment: success starts PlayerActivity and
 * failure shows a playback error dialog, and both paths hide the loader first. On success the
 * first stream entry is merged with the fragment's content, episode and season state into a
 * PlayerBundle. That bundle is serialized to JSON with Gson and sent in the Intent extras under
 * one key. Both paths call requireContext or requireActivity, so the fragment must still be
 * attached when the Result arrives.
 */
package contentdetails

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import z2c.begin.databinding.DialogPlaybackErrorBinding
import app.ui.hideLoader
import app.ui.logFragment
import com.google.gson.Gson
import z2c.begin.R
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.PlayerBundle
import z2c.begin.network.models.VodResponseModel

class PlaybackLauncher(
    private val fragment: ContentDetailsFragment
) {

    /**
     * onSuccess and onFailure each return the same Result, so the chain runs exactly one of the
     * two handlers.
     */
    fun launch(result: Result<VodResponseModel>) {
        result
            .onSuccess(::onSuccess)
            .onFailure(::onFailure)
    }

    private fun onSuccess(response: VodResponseModel) {
        fragment.hideLoader()

        // Only the first entry in data starts a PlayerActivity. An empty list starts nothing, and the
        // loader is already hidden.
        response.data.firstOrNull()?.let { data ->
            fragment.logFragment("PlayerBundle : cid=${fragment.contentId} -- eid=${fragment.currentEpisode?.id} -- type=${fragment.contentType} -- duration=${fragment.timestamp}")

            // Movies get an empty seasonId; other types read the season from
            // ContentDetailsFragment's static state. A missing season, episode or cover becomes an
            // empty string through orEmpty, while seasonNumber stays nullable.
            val playerBundle = PlayerBundle(
                streamLink = data.nonDrmStreamLink,
                contentTitle = data.name,
                contentId = fragment.contentId,
                mediaId = data.mediaId,
                duration = fragment.timestamp,
                image = ContentDetailsFragment.currentMovie?.coverImage.orEmpty(),
                contentType = fragment.contentType,
                fromFragment = "CONTENT_DETAILS",
                seasonId = if (fragment.isMovie()) ""
                else ContentDetailsFragment.currentSeason?.id.orEmpty(),
                episodeId = fragment.currentEpisode?.id.orEmpty(),
                episodeTitle = fragment.currentEpisode?.title.orEmpty(),
                seasonNumber = ContentDetailsFragment.currentSeason?.seasonIndexLocal,
                seasonName = ContentDetailsFragment.currentSeason?.title.orEmpty(),
                drmLinks = data.drmStreamLink,
                isLive = fragment.isLive,
                isContinueWatching = fragment.isContinueWatching,
                pageSelected = fragment.pageSelected
            )

            // The receiver has to decode this string with the same field names as PlayerBundle.
            val jsonString = Gson().toJson(playerBundle)

            val intent = Intent(fragment.requireContext(), PlayerActivity::class.java).apply {
                val args = Bundle()
                args.putString("BUNDLE_KEY_CONTENT_ITEM", jsonString)
                putExtras(args)
            }

            // requireActivity throws IllegalStateException if the fragment has been detached by
            // now.
            fragment.requireActivity().startActivity(intent)
        }
    }

    private fun onFailure(e: Throwable) {
        fragment.hideLoader()
        val continuePressed: () -> Unit = {}

        // Non-cancelable alert; its button closes the dialog
        val binding = DialogPlaybackErrorBinding.inflate(fragment.layoutInflater, null, false)
        val dialog = AlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            .setView(binding.root)
            .create()
        binding.continueButton.setOnClickListener {
            dialog.dismiss()
            continuePressed()
        }
        // Both flags are needed: the first blocks the back button, the second blocks taps outside,
        // so the button is the only way to close.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // The error is logged after the dialog shows; a null localizedMessage is logged as the
        // text null.
        fragment.logFragment("isAllowedIpState: ${e.localizedMessage}")
    }

}

package contentdetails

import android.content.Intent
import android.os.Bundle
import app.dialog.AlertDialogBuilder
import app.layout.InflatedBinding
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
     * Result fires exactly one of these: success opens the player, failure shows the alert.
     */
    fun launch(result: Result<VodResponseModel>) {
        result
            .onSuccess(::onSuccess)
            .onFailure(::onFailure)
    }

    private fun onSuccess(response: VodResponseModel) {
        hideLoader(fragment)

        // Each entry in data starts its own PlayerActivity. An empty list starts nothing, and the
        // loader is already hidden.
        response.data.forEach { data ->
            logFragment(fragment, "PlayerBundle : cid=${fragment.contentId} -- eid=${fragment.currentEpisode?.id} -- type=${fragment.contentType} -- duration=${fragment.timestamp}")

            val playerBundle = PlayerBundle(
                streamLink = data.nonDrmStreamLink,
                streamTitle = data.name,
                cid = fragment.contentId,
                streamId = data.mediaId,
                timestamp = fragment.timestamp,
                poster = ContentDetailsFragment.movieData?.coverImage.orEmpty(),
                type = fragment.contentType,
                origin = "CONTENT_DETAILS",
                parentId = if (fragment.isMovie()) ""
                else ContentDetailsFragment.currentSeason?.id.orEmpty(),
                eid = fragment.currentEpisode?.id.orEmpty(),
                ename = fragment.currentEpisode?.title.orEmpty(),
                snumber = ContentDetailsFragment.currentSeason?.seasonIndexLocal,
                sname = ContentDetailsFragment.currentSeason?.title.orEmpty(),
                drm = data.drmStreamLink,
                isLive = fragment.isLive,
                isFromCWatching = fragment.isContinueWatching,
                currentPage = fragment.pageSelected
            )

            // The player gets the whole bundle as one JSON string under "BUNDLE_KEY_CONTENT_ITEM",
            // so PlayerActivity must read that same key.
            val jsonString = Gson().toJson(playerBundle)

            val intent = Intent(fragment.requireContext(), PlayerActivity::class.java).apply {
                val args = Bundle()
                args.putString("BUNDLE_KEY_CONTENT_ITEM", jsonString)
                putExtras(args)
            }

            fragment.requireActivity().startActivity(intent)
        }
    }

    private fun onFailure(e: Throwable) {
        hideLoader(fragment)
        // No-op hook, run after the dialog is dismissed.
        val continuePressed: () -> Unit = {}

        // Non-cancelable alert; its button closes the dialog
        val binding = InflatedBinding.inflate(fragment.layoutInflater, null, false)
        val dialog = AlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            .setView(binding.root)
            .create()
        binding.continueButton.setOnClickListener {
            dialog.dismiss()
            continuePressed()
        }
        // Back press and outside taps are both blocked, so only continueButton can close the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        logFragment(fragment, "isAllowedIpState: ${e.localizedMessage}")
    }

}

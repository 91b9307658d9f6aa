/*
 * Click handler for the content details screen whose behaviour is picked by the action number
 * given at construction: 0 navigates up, 1 starts subscribing, 2 and 3 both start playback, and
 * any other value opens a seasons picker dialog. The dialog reads the current movie and season
 * from static state on ContentDetailsFragment, so what it lists depends on what was stored there
 * before the click.
 */
package contentdetails

import z2c.begin.R
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapter.MixedContentAdapter
import app.ui.setupLayout
import app.ui.DismissDialogClickListener
import app.ui.SeasonsPopupItemHandler
import z2c.begin.databinding.DialogSeasonsBinding
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.network.models.Season
import contentdetails.ClickReferenceAdapter

class ContentDetailsClickListener(val fragment: ContentDetailsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            action == 0 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            action == 1 -> {
                fragment.onSubscribePressed()
            }
            action == 2 -> {
                fragment.onPlayClicked()
            }
            action == 3 -> {
                fragment.onPlayClicked()
            }
            else -> {
                // A missing movie or a movie without seasons gives an empty list, so the dialog
                // still opens, just with no rows.
                val seasons: List<Season> = ContentDetailsFragment.currentMovie?.seasons ?: emptyList()
                val currentSeason: Season? = ContentDetailsFragment.currentSeason
                val onItemListener = ClickReferenceAdapter(fragment, 1)
                val binding = DialogSeasonsBinding.inflate(fragment.layoutInflater)
                val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)
                builder.setView(binding.root)
                val dialog = builder.create()
                // The close button dismisses this same dialog instance, which is why the dialog is
                // created before the listener is built.
                val dismissDialogClickListener = DismissDialogClickListener(dialog, 1)
                binding.buttonClose.setOnClickListener(dismissDialogClickListener)
                val recyclerView: RecyclerView = binding.recyclerViewSeasons
                recyclerView.setupLayout()
                recyclerView.setHasFixedSize(true)
                // The adapter receives the current season from the static state, and the item
                // handler gets the fragment, the click adapter of kind 1 and the dialog itself.
                recyclerView.adapter = MixedContentAdapter(seasons, currentSeason, SeasonsPopupItemHandler(fragment, onItemListener, dialog))
                dialog.show()
                return
            }
        }
    }
}

/*
 * Handles clicks on the home screen, picking its action from the integer given at construction.
 * Codes 0 to 3 move the fragment's nav controller to fixed destinations, and code 0 first shows
 * the loader and records the application's init time. Code 4 opens a filter dialog listing the sub
 * pages cached globally for the fragment's page name, or shows a toast when there are none. Any
 * other code clears the tag and the sub page selection, empties the container and fetches again.
 */
package app.dashboard.home

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import contentdetails.ClickReferenceAdapter
import z2c.begin.databinding.DialogFilterBinding
import app.state.AppGlobals
import app.ui.setupLayout
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import app.ui.FilterPopupItemHandler
import app.ui.DismissDialogClickListener
import app.ui.adapters.MultiItemAdapter
import com.bumptech.glide.ViewUtils
import z2c.begin.R
import z2c.begin.application.BeginApplication
import z2c.begin.dashboard.home.home.HomeFragment

class GenreClickListener(private val fragment: HomeFragment, private val listenerType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (listenerType) {
            0 -> {
                fragment.setLoaderVisible(true)
                BeginApplication.initTime = System.currentTimeMillis()
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_comedy, null, null)
            }
            1 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.nav_home, null, null
                )
            }
            2 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_categories, null, null)
            }
            3 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.nav_tv_shows, null, null
                )
            }
            4 -> {
                // Show the sub page filter dialog for the selected top item, if cached
                val pageContentCache = AppGlobals.pageContent
                // With no cached page content the click does nothing at all: no dialog and no
                // toast.
                if (pageContentCache != null) {
                    val topCategories = pageContentCache.contentMap[fragment.pageName]
                    // Only the first entry's sub pages are offered; a missing page name, an empty
                    // entry list or an empty sub page list all fall through to the toast.
                    val subPages = topCategories?.get(0)?.subPages
                    if (subPages != null && subPages.isNotEmpty()) {
                        val onFilterSelected = ClickReferenceAdapter(fragment, 2)
                        // The selection lives in a static field on HomeFragment, so it outlasts
                        // this listener and is reset to null by the else branch below.
                        val selectedSubPages = HomeFragment.selectedSubPages
                        val dialogBinding = DialogFilterBinding.inflate(fragment.layoutInflater)
                        val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)
                        builder.setView(dialogBinding.rootLayout)
                        // The dialog is built before the wiring because the close button's
                        // listener and the item handler both take it.
                        val dialog = builder.create()
                        dialogBinding.closeButton.setOnClickListener(DismissDialogClickListener(dialog, 0))
                        val recyclerView = dialogBinding.recyclerView
                        recyclerView.setupLayout()
                        recyclerView.setHasFixedSize(true)
                        recyclerView.adapter = MultiItemAdapter(
                            subPages,
                            FilterPopupItemHandler(fragment, onFilterSelected, dialog),
                            selectedSubPages
                        )
                        dialog.show()
                    } else {
                        val message = fragment.getString(R.string.no_sub_pages)
                        fragment.showToastSafe(message)
                    }
                }
            }
            else -> {
                // Filter state is cleared before the refetch so the reload runs without the
                // previous tag or sub page selection.
                val tvSelectedGenre = fragment.binding.tvSelectedGenre
                ViewUtils.gone(tvSelectedGenre)
                fragment.currentTag = ""
                HomeFragment.selectedSubPages = null
                fragment.clearContainer()
                fragment.fetchData()
            }
        }
    }
}

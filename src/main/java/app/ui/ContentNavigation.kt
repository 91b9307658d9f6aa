/*
 * Opens a title's details screen and sets list layouts. openContent packs its arguments into a
 * Bundle under fixed keys and navigates to contentDetailsFragment, and openPaymentScreen calls it
 * with the defaults for the rest.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import z2c.begin.R

/** Opens a title's details screen with the arguments it reads (PAGE_SELECTED and FROM_CAROUSEL always set). */
fun Fragment.openContent(
    contentId: String,
    contentType: String,
    fromFragment: String,
    isContinueWatching: Boolean = false,
    timestamp: Int = 0,
    pageName: String? = "",
    fromCarousel: String? = "",
    isSubscribed: Boolean = false,
    parentPageName: String = "",
) {
    val bundle = Bundle()
    bundle.putString("BUNDLE_KEY_FROM_FRAGMENT", fromFragment)
    bundle.putString("BUNDLE_KEY_CONTENT_ID", contentId)
    bundle.putString("BUNDLE_KEY_CONTENT_TYPE", contentType)
    bundle.putBoolean("BUNDLE_KEY_CONTENT_IS_CONTINUE_WATCHING", isContinueWatching)
    bundle.putInt("BUNDLE_KEY_CONTENT_TIMESTAMP", timestamp)
    // pageName is stored as given, null included, whereas fromCarousel is stored as empty when
    // null.
    bundle.putString("BUNDLE_KEY_PAGE_SELECTED", pageName)
    bundle.putString("BUNDLE_KEY_PARENT_PAGE_SELECTED", parentPageName)
    bundle.putString("BUNDLE_KEY_FROM_CAROUSEL", fromCarousel.orEmpty())
    bundle.putBoolean("BUNDLE_IS_SUBSCRIBED", isSubscribed)
    // Uses the controller of the nearest NavHostFragment, and throws when this fragment is not
    // inside one.
    NavHostFragment.findNavController(this).navigate(R.id.contentDetailsFragment, bundle)
}

/** The banner and deep-link way into a title: the same details screen. */
fun openPaymentScreen(
    fragment: Fragment,
    contentId: String,
    contentType: String,
    fromFragment: String,
    pageName: String = "",
    parentPageName: String = "",
) = fragment.openContent(contentId, contentType, fromFragment, pageName = pageName, parentPageName = parentPageName)

/** Gives a list a linear layout in [orientation]. */
fun RecyclerView.setupLayout(orientation: Int = RecyclerView.VERTICAL) {
    // reverseLayout is false, so items begin at the start edge.
    layoutManager = LinearLayoutManager(context, orientation, false)
}

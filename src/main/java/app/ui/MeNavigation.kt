package app.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import z2c.begin.R

/** Opens home for the profile just chosen, as the only screen on the back stack. */
fun Fragment.openHomeScreen() {
    findNavController().navigate(
        R.id.homeFragment, null,
        NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
    )
}

/** Me's name for the same step (after a profile switch, and back once a profile was switched). */
fun navigateToPayment(fragment: Fragment) = fragment.openHomeScreen()

// Stand-in for the navigation library's controller lookup under the name the code calls
// (served library: androidx.navigation 2.7.7); hands on to NavHostFragment.findNavController.
package com.bumptech.glide

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object d_2 {
    @JvmStatic
    fun l(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

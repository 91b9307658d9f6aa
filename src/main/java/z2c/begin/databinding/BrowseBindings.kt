// Written by hand after the browsing layouts (res/layout), in the form the view binding compiler generates:
// one class per layout, fields named after the view ids, static inflate/bind.
@file:JvmName("BrowseBindings")
package z2c.begin.databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child [id] of this view, or the binding compiler's "Missing required view" error. */
internal fun <T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

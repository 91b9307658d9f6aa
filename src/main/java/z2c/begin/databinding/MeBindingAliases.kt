package z2c.begin.databinding

import android.widget.ImageView
import android.widget.TextView

// The names the Me screens give the header's title and back icon (R.layout.header).

val HeaderBinding.title: TextView get() = tvTitle
val HeaderBinding.primary: TextView get() = tvTitle
val HeaderBinding.back: ImageView get() = ivBack
val HeaderBinding.backButton: ImageView get() = ivBack
val HeaderBinding.secondary: ImageView get() = ivBack

/** Change password names the password rule line below the fields (R.layout.layout_password) tvError. */
val LayoutPasswordBinding.tvError: TextView get() = tvPasswordRule

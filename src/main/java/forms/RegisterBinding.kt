package forms

import android.view.View
import androidx.viewbinding.ViewBinding

/** The sign-up screen's views in their layout order (RegisterFragment builds it). */
class RegisterBinding(
    @JvmField val rootView: View,
    @JvmField val btnRegisterSecondary: Any?,
    @JvmField val btnNext: Any?,
    @JvmField val etEmail: Any?,
    @JvmField val ivStep: Any?,
    @JvmField val layoutPassword: Any?,
    @JvmField val layoutOtp: Any?,
    @JvmField val llForm: Any?,
    @JvmField val header: Any?,
    @JvmField val tvTitle: Any?
) : ViewBinding {

    override fun getRoot(): View = rootView
}

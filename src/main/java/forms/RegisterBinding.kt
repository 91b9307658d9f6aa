package forms

import android.view.View
import androidx.viewbinding.ViewBinding
import z2c.begin.databinding.LayoutPasswordBinding

/**
 * The sign-up screen's views in their layout order (RegisterFragment builds it), and, by [bind],
 * the password include's: thirdView the password, firstView its confirmation, fourthView and
 * sixthView their eye toggles, ninthView the label.
 */
class RegisterBinding(
    @JvmField val rootView: View,
    @JvmField val firstView: Any?,
    @JvmField val secondView: Any?,
    @JvmField val thirdView: Any?,
    @JvmField val fourthView: Any?,
    @JvmField val fifthView: Any?,
    @JvmField val sixthView: Any?,
    @JvmField val seventhView: Any?,
    @JvmField val eighthView: Any?,
    @JvmField val ninthView: Any?
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): RegisterBinding = LayoutPasswordBinding.bind(view).let {
            RegisterBinding(it.root, it.etConfirmPassword, null, it.etPassword, it.ivShowHideConfirmPassword,
                null, it.ivShowHidePassword, null, null, it.tvPasswordLabel)
        }
    }
}

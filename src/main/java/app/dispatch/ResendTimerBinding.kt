package app.dispatch

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One holder for the views of several small layouts, in their layout order; [kind] tells which
 * layout filled it (6 ads, 8 add profile, 9 my account, 10 onboarding).
 */
class ResendTimerBinding(
    @JvmField val rootView: View?,
    @JvmField val firstView: Any?,
    @JvmField val secondView: Any?,
    @JvmField val thirdView: Any?,
    @JvmField val fourthView: Any?,
    @JvmField val fifthView: Any?,
    @JvmField val kind: Int
) : ViewBinding {

    constructor(kind: Int) : this(null, null, null, null, null, null, kind)

    override fun getRoot(): View = rootView!!
}

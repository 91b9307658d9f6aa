package login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A click handler shared by several screens; [kind] picks the action: 9 (log in on TV) and 11
 * (the payment page) go back.
 */
class ClickHandlerRef(@JvmField val owner: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            9, 11 -> (owner as Fragment).findNavController().navigateUp()
            else -> throw IllegalStateException("No handler for kind $kind")
        }
    }
}

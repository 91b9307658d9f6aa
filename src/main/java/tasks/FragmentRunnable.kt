package tasks

import androidx.fragment.app.Fragment
import app.ui.hideLoader

/**
 * Work posted to a fragment's view once it is created; [kind] 3 is the home screen: the screen is
 * up, so the loader that the screen before it showed goes away.
 */
class FragmentRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.hideLoader()
    }
}

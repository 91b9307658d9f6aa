package clicks

import android.view.View

/** Click listener that runs [callback]; [kind] is the merged listener's case (16: the update dialog's "update"). */
class CallbackClickListener(private val callback: () -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        callback()
    }
}

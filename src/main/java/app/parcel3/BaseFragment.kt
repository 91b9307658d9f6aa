package app.parcel3

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The base of the app's screens. */
open class BaseFragment : Fragment() {
    /** The arguments the screen was opened with; throws when it has none. */
    fun getBundle(): Bundle = requireArguments()
}

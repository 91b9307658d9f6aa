package D2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Helpers of the change-password form and the plans list. */
object FormHelpers {
    private val passwordRule = Regex("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,}$")

    /** The password rule of sign-up: at least 8 characters, with a digit, a lowercase and an uppercase letter. */
    @JvmStatic
    fun isValidPassword(password: String) = password.length >= 8 && passwordRule.matches(password)

    /** Lays the list out vertically. */
    @JvmStatic
    fun prepareRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
}

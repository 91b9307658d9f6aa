package app.state

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the subscription events report them. */
object DateUtils {
    /** Now, as "yyyy-MM-dd HH:mm:ss" (billing_start_date). */
    fun formatCurrentTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}

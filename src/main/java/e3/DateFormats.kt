package e3

import java.time.format.DateTimeFormatter
import java.util.Locale

/** The summary's date format after the day (e.g. "March 2025"). */
object DateFormats {
    fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
}

/*
 * Factory for the lazily created objects that PrefsStore holds: shared preferences named
 * "BEGIN_PREFS", an editor obtained from those preferences, and a Gson instance, each built when
 * first requested.
 */
package app.state

import com.google.gson.Gson
import z2c.begin.application.BeginApplication

// kind 0: preferences editor, 1: JSON parser, otherwise: shared preferences
class PrefsProvider(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> PrefsStore.getPreferences().edit()
        1 -> Gson()
        else -> BeginApplication.appContext().getSharedPreferences("BEGIN_PREFS", 0)
    }

    companion object {
        val preferencesProvider = PrefsProvider(2)
        val editorProvider = PrefsProvider(0)
        val gsonProvider = PrefsProvider(1)
    }
}

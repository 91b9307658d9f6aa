package app.state

/** Saved scroll states by screen name ("HOME_FRAGMENT"). */
object ObserverHolder {
    val map: MutableMap<String, ScrollState> = mutableMapOf()
}

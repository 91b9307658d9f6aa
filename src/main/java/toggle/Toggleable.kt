package toggle

/**
 * Something that can be switched on and off, such as a listener (PlayerUtils.setListenersEnabled).
 */
interface Toggleable {
    fun setEnabled(enabled: Boolean)
}

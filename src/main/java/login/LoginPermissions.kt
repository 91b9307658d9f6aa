/*
 * Keeps three permission name strings in one set exposed as a static field.
 */
package login

object LoginPermissions {
    @JvmField
    val permissions: Set<String> = mutableSetOf(
        "ads_management",
        "create_event",
        "rsvp_event"
    )
}

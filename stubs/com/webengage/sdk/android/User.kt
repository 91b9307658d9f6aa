// Stand-in for WebEngage's User (not served): keeps the logged-in user's id, e-mail, attributes and opt-ins.
package com.webengage.sdk.android

class User {
    var userId: String? = null
        private set
    var email: String? = null
        private set
    val attributes = HashMap<String, String>()
    val optIns = HashMap<Channel, Boolean>()

    fun login(userId: String) {
        this.userId = userId
    }

    fun setAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun setOptIn(channel: Channel, optIn: Boolean) {
        optIns[channel] = optIn
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun logout() {
        userId = null
        email = null
        attributes.clear()
        optIns.clear()
    }
}

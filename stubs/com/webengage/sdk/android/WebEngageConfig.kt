// Stand-in for WebEngage's WebEngageConfig (not served): the licence key and push notification look.
package com.webengage.sdk.android

class WebEngageConfig private constructor(val webEngageKey: String?, val pushSmallIcon: Int, val pushAccentColor: Int) {

    class Builder {
        private var webEngageKey: String? = null
        private var pushSmallIcon = 0
        private var pushAccentColor = 0

        fun setWebEngageKey(key: String): Builder = apply { webEngageKey = key }

        fun setPushSmallIcon(icon: Int): Builder = apply { pushSmallIcon = icon }

        fun setPushAccentColor(color: Int): Builder = apply { pushAccentColor = color }

        fun build() = WebEngageConfig(webEngageKey, pushSmallIcon, pushAccentColor)
    }
}

// Stand-in for WebEngage's Channel (not served): the channels a user can opt in to.
package com.webengage.sdk.android

enum class Channel { PUSH }

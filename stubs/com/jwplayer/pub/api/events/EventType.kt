// Stand-in for the JW Player SDK's event names (com.jwplayer.pub.api.events.EventType; the SDK is not served): the ones PlayerActivity listens to.
package com.jwplayer.pub.api.events

enum class EventType {
    PLAY, PAUSE, SEEK, TIME, COMPLETE, ERROR, CONTROLBAR_VISIBILITY
}

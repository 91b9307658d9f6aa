// Stand-in for the JW Player SDK's timeline marker (a chapter cue of the player's chapter list; not served).
package markers

/** A named point on the stream's timeline, [timeSeconds] from the start. */
class TimeMarker(val timeSeconds: Long, val title: String?)

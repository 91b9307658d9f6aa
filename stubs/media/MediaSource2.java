// Stand-in for the JW Player SDK's player contract (not served): the player that a timed-metadata tag came from,
// which is the SDK's public player interface; the event bridge implements it.
package media;

public interface MediaSource2 extends com.jwplayer.pub.api.JWPlayer {
}

// Stand-in for the builder of a JW Player SDK configuration model (not served) (not on the class path).
package helpers;

public class PlaybackSettingsBuilder {
}

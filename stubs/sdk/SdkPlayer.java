// Stand-in for the JW Player SDK's player object as events carry it (not served): its settings hold the playback state.
package sdk;

public class SdkPlayer {
    public final Settings settings = new Settings();

    public static final class Settings {
        public Object playbackState;
    }
}

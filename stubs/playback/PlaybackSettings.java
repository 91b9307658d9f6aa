// Stand-in for a JW Player SDK parcelled configuration model (not served) that app.parcel3.ParcelCreator case 11 builds.
package playback;

import helpers.PlaybackSettingsBuilder;

public class PlaybackSettings {
    public PlaybackSettings(PlaybackSettingsBuilder builder) {
    }
}

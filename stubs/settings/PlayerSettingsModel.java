// Stand-in for a JW Player SDK parcelled configuration model (not served) that app.parcel3.ParcelCreator case 5 builds.
package settings;

import support.PlayerSettingsBuilder;

public class PlayerSettingsModel {
    public PlayerSettingsModel(PlayerSettingsBuilder builder) {
    }
}

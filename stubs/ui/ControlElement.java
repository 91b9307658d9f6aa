// Stand-in for the JW Player SDK's UI group enum under the name the event bridge uses (not served): the same groups
// as settings.PlayerSettings.
package ui;

public enum ControlElement {
    OVERLAY, CONTROLBAR, CENTER_CONTROLS, NEXT_UP, SIDE_SEEK, LOGO_VIEW, ERROR, PLAYLIST, SETTINGS_MENU,
    SETTINGS_QUALITY_SUBMENU, SETTINGS_CAPTIONS_SUBMENU, SETTINGS_PLAYBACK_SUBMENU, SETTINGS_AUDIOTRACKS_SUBMENU,
    PLAYER_CONTROLS_CONTAINER, CASTING_MENU, CHAPTERS, ADS_CONTROL
}

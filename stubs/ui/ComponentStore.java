// Stand-in for the JW Player SDK's UI component registry (not served): the component of each UI group.
package ui;

import java.util.HashMap;
import java.util.Map;

import app.playback.PlayerComponent;
import settings.PlayerSettings;

public final class ComponentStore {
    public final Map<PlayerSettings, PlayerComponent> components = new HashMap<>();
}

// Stand-in for the JW Player SDK's UI component event (not served): which UI group it concerns.
package components;

public final class ComponentEvent {
    public final settings.PlayerSettings group;

    public ComponentEvent(settings.PlayerSettings group) {
        this.group = group;
    }
}

// Stand-in for the JW Player SDK's UI component listener (not served).
package components;

public interface ComponentListener {
    void onComponentEvent(ComponentEvent event);
}

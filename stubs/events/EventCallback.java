// Stand-in for a library callback type under another name (not served under this name): the element type of a callback queue.
package events;

public interface EventCallback {
    // Told whether a feature is enabled (the merged L_2 class's Facebook SDK feature callbacks).
    void applyEnabledState(boolean enabled);
}

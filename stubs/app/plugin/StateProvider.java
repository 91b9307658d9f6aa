// Stand-in for the JW Player SDK's plugin state (not served): whether a plugin holds the player UI active.
package app.plugin;

public interface StateProvider {
    boolean isActive();
}

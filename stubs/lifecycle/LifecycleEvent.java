// Stand-in for the JW Player SDK's host-lifecycle events (not served): the androidx lifecycle events it follows.
package lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}

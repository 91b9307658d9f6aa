// Stand-in for the JW Player SDK's core services (not served): handed to the control bar, which calls none of them.
package core;

public final class CoreServices {
}

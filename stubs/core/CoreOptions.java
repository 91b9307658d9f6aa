// Stand-in for the JW Player SDK's core options (not served): handed to the control bar, which reads none of them.
package core;

public final class CoreOptions {
}

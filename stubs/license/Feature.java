// Stand-in for the JW Player SDK's licence features (not served): the features a player script needs, which the
// engine checks against the licence edition before the script runs. The first commit names no feature itself.
package license;

public enum Feature {
}

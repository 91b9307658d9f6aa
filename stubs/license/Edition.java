// Stand-in for the JW Player SDK's licence editions (not served): the ones the engine checks for.
package license;

public enum Edition {
    INVALID,
    FREE
}

// Stand-in for the JW Player SDK's extractor flag (not served): a lock object with an enabled flag.
package extractor;

public final class SignalLock {
    public boolean enabled;
}

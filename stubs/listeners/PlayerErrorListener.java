// Stand-in for a JW Player SDK internal listener interface (not served): the native player failed.
package listeners;

public interface PlayerErrorListener {
    void onError(Exception exception);
}

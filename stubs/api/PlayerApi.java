// Stand-in for the JW Player SDK's internal player API handle (not served).
package api;

public interface PlayerApi {
}

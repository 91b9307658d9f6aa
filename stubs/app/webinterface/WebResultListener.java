// Stand-in for the JW Player SDK's page result listener contract (not served).
package app.webinterface;

public interface WebResultListener {
}

// Stand-in for the JW Player SDK's session settings (not served): read when the setup script is built.
package session;

public class SessionParams {
}

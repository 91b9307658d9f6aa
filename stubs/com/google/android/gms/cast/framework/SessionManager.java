// Stand-in for the Google Cast framework's session manager (cast framework not served).
package com.google.android.gms.cast.framework;

public final class SessionManager {
}

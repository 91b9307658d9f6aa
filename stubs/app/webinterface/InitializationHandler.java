// Stand-in for the JW Player SDK's page initialization interface (not served): the web player page reports the
// edition of its licence key here (see PlayerWebViewClient); the edition becomes the script executor's licence, and
// a setup script parked until then is sent. No key is made or decoded here: the licence check stays in force.
package app.webinterface;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import app.player.JsExecutor;
import app.player.PendingScript;
import keys.LicenseKey;
import license.Edition;

public final class InitializationHandler {
    public final JsExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String token;
    public long expiration;
    public String webPlayerVersion;

    public InitializationHandler(JsExecutor executor) {
        this.executor = executor;
    }

    /** An edition this SDK does not know counts as INVALID. */
    @JavascriptInterface
    public void storeKeyInformation(String edition, String token, long expiration) {
        Edition value;
        try {
            value = Edition.valueOf(edition == null ? "" : edition.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            value = Edition.INVALID;
        }
        LicenseKey key = new LicenseKey(value);
        this.token = token;
        this.expiration = expiration;
        mainHandler.post(() -> {
            executor.pendingCall = key;
            Object parked = executor.callQueue.c;
            if (parked instanceof PendingScript) {
                executor.callQueue.c = null;
                executor.a(((PendingScript) parked).script, false, ((PendingScript) parked).features);
            }
        });
    }

    @JavascriptInterface
    public void storeWebplayerVersion(String version) {
        this.webPlayerVersion = version;
    }
}

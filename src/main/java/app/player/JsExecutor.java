/*
 * Gates JavaScript for the player web view. A script sent with queueing on waits in callQueue
 * until the player is ready. Any other script runs only if the license key's edition is listed in
 * FeatureEditions.ALLOWED for each feature it needs. Scripts that pass are posted to the main
 * looper. PlayerPresenter sets ready and replays the queue when READY arrives.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.q_2;
import android.util.Log;

import com.longtailvideo.jwplayer.f.g_2;

import java.util.ArrayList;

import keys.LicenseKey;

import license.Edition;
import license.Feature;
import license.FeatureEditions;

import app.dispatch.SwitchRunnable;

import app.player.web.GuardedWebView;

public final class JsExecutor extends g_2 {
    /**
     * Must be set before a script gets past the queue branch, because a() reads its edition there;
     * PlayerPresenter.setup parks its script instead while this is null.
     */
    public LicenseKey pendingCall;
    public boolean ready;
    public final Handler mainHandler;
    public final Context context;
    public final GuardedWebView webView;
    public final q_2 callQueue;

    public JsExecutor(Context context, GuardedWebView guardedWebView) {
        this.context = context;
        this.webView = guardedWebView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callQueue = new q_2(this);
    }

    // Queues the script until the player is ready; a script needing a feature outside the license edition is dropped.
    public final void a(String str, boolean z, Feature... featureArr) {
        // With z false the queue is bypassed even before ready, which is how setup sends its own
        // script.
        if (!this.ready && z) {
            ((ArrayList) this.callQueue.d).add(new PendingScript(str, featureArr));
            return;
        }
        Edition edition = (Edition) this.pendingCall.edition;
        // Only editions other than INVALID and FREE are checked against the features; with no
        // features the loop does nothing and the script is posted.
        if (edition != Edition.INVALID && edition != Edition.FREE) {
            for (Feature feature : featureArr) {
                Edition[] editions = (Edition[]) FeatureEditions.ALLOWED.get(feature);
                boolean allowed = false;
                for (Edition candidate : editions) {
                    if (candidate == edition) {
                        allowed = true;
                        break;
                    }
                }
                if (!allowed) {
                    // The first disallowed feature logs and returns, so none of the script runs
                    // even if the other features are allowed.
                    Log.e("LICENSE ERROR", this.context.getString(2132017414, edition));
                    return;
                }
            }
        }
        this.mainHandler.post(new SwitchRunnable(6, this, str));
    }
}

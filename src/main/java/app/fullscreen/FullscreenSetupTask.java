/*
 * Prepares a player view for fullscreen use, then connects listeners to an event sink. run() first
 * gives the shared PlayerConfig a fullscreen state if it has none, building one from the Activity,
 * the handler, the lifecycle, the view and an ActionBarMonitor. It then hands the same
 * PlayerEventBridge to each non-null listener. All inputs are fixed at construction, so running
 * the task again reuses them.
 */
package app.fullscreen;

import mapping.JsonMapper;

import display.PlayerConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.player.bridge.PlayerEventBridge;

import com.jwplayer.pub.view.JWPlayerView;

import listeners.EventBridgeListener;

import ui.ActionBarMonitor;

import java.util.ArrayList;

public final class FullscreenSetupTask implements Runnable {

    public final PlayerConfig playerHolder;
    public final JWPlayerView playerView;
    public final Context context;
    public final Handler handler;
    public final LifecycleOwner lifecycleOwner;
    public final ArrayList<? extends EventBridgeListener> listeners;
    public final PlayerEventBridge eventSink;

    /**
     * Each argument is stored as given. run() dereferences playerView, playerHolder and listeners
     * without null checks, so they must be non-null by the time it runs.
     */
    public FullscreenSetupTask(
            PlayerConfig playerHolder,
            JWPlayerView playerView,
            Context context,
            Handler handler,
            LifecycleOwner lifecycleOwner,
            ArrayList<? extends EventBridgeListener> listeners,
            PlayerEventBridge eventSink) {
        this.playerHolder = playerHolder;
        this.playerView = playerView;
        this.context = context;
        this.handler = handler;
        this.lifecycleOwner = lifecycleOwner;
        this.listeners = listeners;
        this.eventSink = eventSink;
    }

    @Override
    public void run() {
        View view = playerView;
        view.getLayoutParams();
        // An existing state is left untouched, so a second run does not replace it.
        if (playerHolder.fullscreenState == null) {
            // A default fullscreen handler can only be built on top of an Activity.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                JsonMapper mapper = new JsonMapper(false);
                JsonMapper defaultHandlerClient = new JsonMapper(mapper, 20);
                ActionBarMonitor actionBarMonitor = new ActionBarMonitor(activity, view.getContext());
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                playerHolder.fullscreenState = defaultHandlerClient.createFullscreenState(activity, this.handler, lifecycle, view, actionBarMonitor);
            } else {
                // fullscreenState stays null here, so a later run repeats the Activity check.
                Log.w(
                        "JWPlayer",
                        "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        }
        // Binding happens whether or not a fullscreen state was created, and null entries are
        // skipped.
        for (EventBridgeListener listener : listeners) {
            if (listener != null) {
                listener.bindEventBridge(eventSink);
            }
        }
    }
}

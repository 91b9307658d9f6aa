package app.playback;

import app.dispatch.AccessibilityController;

import dispatch.EventDispatcher;

/**
 * The controller reference is nulled in release, so reloadSource and cancelPending must not run
 * afterwards.
 */
public abstract class SourcePresenter extends PlayerComponent {

    public AccessibilityController source;

    public SourcePresenter(EventDispatcher events, AccessibilityController accessInfo) {
        super(events);
        source = accessInfo;
    }

    @Override
    public void release() {
        super.release();
        source = null;
    }

    public final void reloadSource() {
        source.start();
    }

    public final void cancelPending() {
        AccessibilityController accessController = source;
        // Cancels only the task currently pending; with none pending it does nothing.
        Runnable pendingTask = accessController.pendingTask;
        if (pendingTask != null) {
            accessController.handler.removeCallbacks(pendingTask);
        }
    }
}

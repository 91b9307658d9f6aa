/*
 * Base for presenters that own an accessibility controller and use it to start or cancel an
 * auto-hide timer. startAutoHide delegates to the controller's start, and cancelAutoHide removes
 * the controller's pending task from its handler.
 */
package app.playback;

import app.dispatch.AccessibilityController;

import dispatch.EventDispatcher;

/**
 * The controller reference is nulled in release, so startAutoHide and cancelAutoHide must not run
 * afterwards.
 */
public abstract class SourcePresenter extends PlayerComponent {

    public AccessibilityController accessibility;

    public SourcePresenter(EventDispatcher events, AccessibilityController accessibilityController) {
        super(events);
        accessibility = accessibilityController;
    }

    @Override
    public void release() {
        super.release();
        accessibility = null;
    }

    public final void startAutoHide() {
        accessibility.start();
    }

    public final void cancelAutoHide() {
        AccessibilityController accessController = accessibility;
        // A null pending task means nothing is queued, so there is nothing to remove.
        Runnable pendingTask = accessController.pendingTask;
        if (pendingTask != null) {
            accessController.handler.removeCallbacks(pendingTask);
        }
    }
}

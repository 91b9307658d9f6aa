/*
 * Holds a delayed task and a main-thread handler for a player component, along with a
 * display-state LiveData and a controller group. Detaching cancels any pending run of the task.
 * Releasing then drops the handler and accessibility references, so detach has to run first to
 * cancel anything still queued.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.AccessibilityController;

import app.controls.ControllerGroup;
import dispatch.EventDispatcher;
import tasks.PresenterRunnable;

public final class DelayedActionPresenter extends PlayerComponent {

    public final PresenterRunnable delayedTask = new PresenterRunnable(this, 3);
    public Handler handler;
    public final MutableLiveData displayState = new MutableLiveData();
    public AccessibilityController accessibility;
    public final ControllerGroup controller;

    public DelayedActionPresenter(ControllerGroup controllerGroup, AccessibilityController accessibilityController, EventDispatcher events) {
        super(events);
        controller = controllerGroup;
        accessibility = accessibilityController;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void detach() {
        super.detach();
        // The handler is read into a local and null-checked because release sets it to null, so a
        // detach after release does nothing instead of failing.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
    }

    @Override
    public final void release() {
        super.release();
        handler = null;
        accessibility = null;
    }
}

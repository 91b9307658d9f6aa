/*
 * Relays a LiveData change to a PlayerStateHub, choosing the action by the eventType fixed at
 * construction. Codes 0 to 3 only ask the hub to refresh and ignore the value. Code 4 stores the
 * value as a SelectionResult, code 6 stores it as a String message, and code 5 or any other code
 * stores nothing. Codes 4, 5, 6 and every other code then mark the hub completed and hide and
 * disable it.
 */
package app.playback;

import androidx.lifecycle.Observer;

import selection.SelectionResult;

public final class ForwardingObserver implements Observer {
    public final int eventType;
    public final PlayerStateHub target;

    public ForwardingObserver(PlayerStateHub playerStateHub, int eventType) {
        this.eventType = eventType;
        this.target = playerStateHub;
    }

    @Override
    public final void onChanged(Object o) {
        switch (eventType) {
            case 0: {
                target.refresh();
                return;
            }
            case 1: {
                target.refresh();
                return;
            }
            case 2:
            {
                target.refresh();
                return;
            }
            case 3:
            {
                target.refresh();
                return;
            }
            case 4: {
                PlayerStateHub hub = target;
                // An observer built with code 4 must watch LiveData holding SelectionResult
                // values, and one built with code 6 must watch String values; any other type
                // throws ClassCastException at these casts.
                hub.selection.setValue((SelectionResult) o);
                // completed turns TRUE before the hub is hidden, so its observers run while the
                // hub is still visible.
                hub.completed.setValue(Boolean.TRUE);
                hub.setVisibleAndEnabled(Boolean.FALSE);
                return;
            }
            case 5: {
                PlayerStateHub hub = target;
                hub.completed.setValue(Boolean.TRUE);
                hub.setVisibleAndEnabled(Boolean.FALSE);
                return;
            }
            case 6:
            {
                PlayerStateHub hub = target;
                hub.message.setValue((String) o);
                hub.completed.setValue(Boolean.TRUE);
                hub.setVisibleAndEnabled(Boolean.FALSE);
                return;
            }
            default: {
                PlayerStateHub hub = target;
                hub.completed.setValue(Boolean.TRUE);
                hub.setVisibleAndEnabled(Boolean.FALSE);
                return;
            }
        }
    }
}

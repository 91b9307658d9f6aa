// Stand-in for the JW Player SDK's media session delegate (not served): observes its owner group and holds the media
// session while there is one.
package session;

import handle.SessionHandle;
import registry.ObserverRegistry;
import registry.RegistryObserver;

public final class PlayerDelegate implements RegistryObserver {
    public ObserverRegistry owner;
    public SessionHandle session;

    public PlayerDelegate(ObserverRegistry owner) {
        this.owner = owner;
        owner.observers.add(this);
    }
}

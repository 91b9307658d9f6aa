// Stand-in for the JW Player SDK's observer registry (not served): the observers that can be reached through it.
package registry;

import java.util.concurrent.CopyOnWriteArraySet;

public class ObserverRegistry {
    public final CopyOnWriteArraySet<RegistryObserver> observers = new CopyOnWriteArraySet<>();
}

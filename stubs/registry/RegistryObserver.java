// Stand-in for the JW Player SDK's registry observer contract (not served).
package registry;

public interface RegistryObserver {
}

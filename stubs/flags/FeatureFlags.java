// Stand-in for the JW Player SDK's feature settings contract (not served): read when the setup script is built.
package flags;

public interface FeatureFlags {
}

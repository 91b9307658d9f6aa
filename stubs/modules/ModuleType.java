// Stand-in for the JW Player SDK's optional-module list (not served): whether each module's indicator class was found.
package modules;

public enum ModuleType {
    CHROMECAST,
    IMA;

    public boolean available;
}

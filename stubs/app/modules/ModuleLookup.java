// Stand-in for the JW Player SDK's module lookup under the name some callers use (not served): the same check.
package app.modules;

import modules.ModuleChecker;

public final class ModuleLookup {
    private ModuleLookup() {
    }

    public static boolean classExists(String className) {
        return ModuleChecker.isPresent(className);
    }
}

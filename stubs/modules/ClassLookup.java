// Stand-in for the JW Player SDK's module lookup under the name some callers use (not served): the same check.
package modules;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static boolean exists(String className) {
        return ModuleChecker.isPresent(className);
    }
}

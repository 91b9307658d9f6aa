// Stand-in for the JW Player SDK's module lookup (not served): a module is present when its indicator class loads.
package modules;

public final class ModuleChecker {
    private ModuleChecker() {
    }

    public static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

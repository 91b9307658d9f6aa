// Stand-in for library-private lambda bodies (media3, lifecycle): the merged runnables call a private member of a
// served class that no public API offers; this calls that member by name.
package app.media;

import java.lang.reflect.Method;

public final class LibraryInternals {
    private LibraryInternals() {
    }

    public static void call(Object target, String name, Object... args) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, args);
                        return;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No " + name + " in " + target.getClass().getName());
    }
}

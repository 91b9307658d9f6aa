package app.util.threads;

public abstract class ThreadLocalPool {

    public static final int DEFAULT_SLOT = 0;

    static {
        ThreadLocal<?>[] local = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            local[i] = new ThreadLocal();
        }
    }
}

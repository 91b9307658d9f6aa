// Stand-in for a library's client-side operation (obfuscated; not served under this name): its manager, which must be attached, and the manager's transition state.
package core;

import java.util.ArrayList;

public class ClientOperation {
    public Manager manager;

    public static class Manager {
        public boolean attached;
        public TransitionState transitionState;

        public void ensureAttached() {
            if (!attached) {
                throw new IllegalStateException("Not attached");
            }
        }
    }

    public static class TransitionState {
        public final ArrayList<Runnable> pending = new ArrayList<>();

        /** Runs the waiting steps and clears them. */
        public void flush() {
            for (Runnable step : pending) {
                step.run();
            }
            pending.clear();
        }
    }
}

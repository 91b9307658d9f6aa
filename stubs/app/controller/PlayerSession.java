// Stand-in for the JW Player SDK's player session (not served): the script executor and the state mirror.
package app.controller;

public class PlayerSession {
    public final Object[] parts;

    public PlayerSession(Object executor, Object state) {
        this.parts = new Object[]{executor, state};
    }
}

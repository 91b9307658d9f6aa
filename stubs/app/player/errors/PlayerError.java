// Stand-in for the JW Player SDK's error record (not served): cause, message and error code.
package app.player.errors;

public final class PlayerError {
    public final Object cause;
    public final String message;
    public final int code;

    public PlayerError(Object cause, String message, int code) {
        this.cause = cause;
        this.message = message;
        this.code = code;
    }
}

// Stand-in for the JW Player SDK's error report (not served): cause, message and code.
package data;

public final class ErrorInfo {
    public final Object cause;
    public final String message;
    public final int code;

    public ErrorInfo(Object cause, String message, int code) {
        this.cause = cause;
        this.message = message;
        this.code = code;
    }
}

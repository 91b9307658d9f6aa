// Stand-in for the JW Player SDK's internal ErrorListener under the name some callers use (not served): the same callback.
package listeners;

public interface OnErrorListener extends ErrorListener {
}

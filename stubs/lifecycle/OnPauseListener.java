// Stand-in for the JW Player SDK's host-lifecycle listener (not served): the engine's name for PauseListener.
package lifecycle;

public interface OnPauseListener extends PauseListener {
}

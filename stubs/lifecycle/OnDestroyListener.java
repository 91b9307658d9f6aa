// Stand-in for the JW Player SDK's host-lifecycle listener (not served): the engine's name for DestroyListener.
package lifecycle;

public interface OnDestroyListener extends DestroyListener {
}

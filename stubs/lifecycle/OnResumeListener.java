// Stand-in for the JW Player SDK's host-lifecycle listener (not served): the engine's name for ResumeListener.
package lifecycle;

public interface OnResumeListener extends ResumeListener {
}

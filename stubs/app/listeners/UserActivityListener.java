// Stand-in for a JW Player SDK internal listener interface (not served): the viewer started or stopped using the controls.
package app.listeners;

public interface UserActivityListener {
    void setUserActive(boolean active);
}

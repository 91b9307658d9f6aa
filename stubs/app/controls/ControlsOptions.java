// Stand-in for the JW Player SDK's controls options (not served): the observers reached through them.
package app.controls;

public class ControlsOptions extends registry.ObserverRegistry {
}

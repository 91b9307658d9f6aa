// Stand-in for the JW Player SDK's idle event (not served): the player went idle.
package app.events;

public final class IdleEvent {
}

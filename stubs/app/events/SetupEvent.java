// Stand-in for the JW Player SDK's setup event (not served): the player finished its setup.
package app.events;

public final class SetupEvent {
}

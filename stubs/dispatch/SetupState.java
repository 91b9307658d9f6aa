// Stand-in for the JW Player SDK's setup progress (not served): whether setup ran and whether playback was started.
package dispatch;

public final class SetupState {
    public boolean prepared;
    public boolean started;
}

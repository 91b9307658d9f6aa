// Stand-in for the JW Player SDK's setup listener (not served).
package setup;

public interface OnSetupListener {
    void onSetup(SetupEvent setupEvent);
}

// Stand-in for the JW Player SDK's event routing table (not served): the routing code of each event index (the same number).
package app.player.bridge;

public final class EventCodeMap {
    public static final int[] codes = new int[67];

    static {
        for (int i = 0; i < codes.length; i++) {
            codes[i] = i;
        }
    }

    private EventCodeMap() {
    }
}

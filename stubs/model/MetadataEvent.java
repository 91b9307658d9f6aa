// Stand-in for the JW Player SDK's metadata marker (not served): 0 event-message entries, 1 ID3 entries.
package model;

public final class MetadataEvent {
    public final int kind;

    public MetadataEvent(int kind) {
        this.kind = kind;
    }
}

// Stand-in for the JW Player SDK's metadata event payload (not served): the source it was read from.
package payload;

public final class MetadataPayload {
    public final Object source;

    public MetadataPayload(Object source) {
        this.source = source;
    }
}

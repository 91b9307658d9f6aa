// Stand-in for Glide's BytesResource: holds the bytes it is given.
package app.bytes;

import app.resource.DataResource;

public final class ByteArrayResource implements DataResource {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}

// Stand-in for Glide's ByteBufferUtil (internal): its shared temporary array reference.
package app.buffers;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtil {
    public static final AtomicReference<byte[]> tempArrayRef = new AtomicReference<>();
}

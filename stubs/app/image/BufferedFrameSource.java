// Stand-in for Glide's GifFrameLoader source (internal name): the buffer of the encoded image.
package app.image;

import java.nio.ByteBuffer;

public final class BufferedFrameSource {
    public final Source source;

    public BufferedFrameSource(ByteBuffer data) {
        this.source = new Source(data);
    }

    public static final class Source {
        public final ByteBuffer data;

        public Source(ByteBuffer data) {
            this.data = data;
        }
    }
}

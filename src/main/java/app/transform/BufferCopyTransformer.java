package app.transform;

import app.array.ArraySlice;

import app.buffers.BufferUtil;

import app.bytes.ByteArrayResource;

import app.image.BufferedFrameSource;
import app.image.ImageContainer;

import app.options.DecodeOptions;

import app.resource.DataResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferCopyTransformer implements Transformer {

     public final int mode;

    ;
    public static final BufferCopyTransformer IDENTITY = new BufferCopyTransformer(0);

    ;
     public BufferCopyTransformer(final int mode)
    {
        this.mode = mode;
    }

    @Override
    public final DataResource transform(DataResource input, DecodeOptions options) {
        switch (mode) {
            case 0: {
                return input;
            }
            default: {

                byte[] result;
                BufferedFrameSource imageResource = (BufferedFrameSource) ((ImageContainer) input.get()).state.frameSource;
                ByteBuffer byteBuffer = imageResource.source.data.asReadOnlyBuffer();
                AtomicReference<byte[]> bufferRef = BufferUtil.tempArrayRef;
                ArraySlice pool = null;
                
                if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                    int offset = byteBuffer.arrayOffset();
                    int limit = byteBuffer.limit();
                    pool = new ArraySlice(byteBuffer.array(), offset, limit);
                }
                // Reuse the backing array only when it spans the whole buffer; otherwise copy the bytes.
                if (pool != null && pool.offset == 0 && pool.limit == ((byte[]) pool.array).length) {
                    result = byteBuffer.array();
                } else {
                    ByteBuffer clone = byteBuffer.asReadOnlyBuffer();
                    result = new byte[clone.limit()];
                    ((Buffer) clone).position(0);
                    clone.get(result);
                }
                return new ByteArrayResource(result);
            }
        }
    }
}

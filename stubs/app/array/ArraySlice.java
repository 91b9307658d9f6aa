// Stand-in for Glide's ByteBufferUtil.SafeArray (internal): an array with the offset and limit of a buffer's view.
package app.array;

public final class ArraySlice {
    public final Object array;
    public final int offset;
    public final int limit;

    public ArraySlice(Object array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}

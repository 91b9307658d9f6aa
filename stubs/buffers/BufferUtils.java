// Stand-in for androidx.core's TypefaceCompatUtil.mmap under another name: hands on to the served library.
package buffers;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

public final class BufferUtils {
    private BufferUtils() {
    }

    @SuppressWarnings("RestrictedApi")
    public static ByteBuffer mmap(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}

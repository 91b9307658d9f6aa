// Stand-in for the JW Player SDK's content-type helper (not served): media3's inference from the address
// (0 DASH, 1 SmoothStreaming, 2 HLS, 4 other).
package common;

import android.net.Uri;

import androidx.media3.common.util.Util;

public final class ContentTypes {
    private ContentTypes() {
    }

    public static int inferContentType(Uri uri) {
        return Util.inferContentType(uri);
    }
}

// Stand-in for the TikTok Business SDK's event logger (not served): tells the init callback whether the SDK started.
package com.tiktok.appevents;

import com.tiktok.TikTokBusinessSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TTAppEventLogger {
    private TTAppEventLogger() {
    }

    public static void j(TikTokBusinessSdk.TTInitCallback callback, AtomicBoolean started) {
        if (started.get()) {
            callback.success();
        } else {
            callback.fail(-1, "TikTok SDK not started");
        }
    }
}

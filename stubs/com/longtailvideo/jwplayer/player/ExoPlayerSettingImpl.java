// Stand-in for the JW Player SDK's ExoPlayer settings (not served): the load control and whether HLS may prepare
// without loading chunks.
package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

public class ExoPlayerSettingImpl {
    public LoadControl loadControl;
    public boolean chunkLessPreparationEnabled;

    public LoadControl getLoadControl() {
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
        }
        return loadControl;
    }

    public boolean isChunkLessPreparationEnabled() {
        return chunkLessPreparationEnabled;
    }
}

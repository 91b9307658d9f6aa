// Stand-in for the JW Player SDK's setup configuration (not served): what the player state reads at setup.
package playerconfig;

import java.util.ArrayList;

public class AdsConfig {
    /** The playlist items to set up with. */
    public ArrayList playlist;

    /** Start muted; null counts as not muted. */
    public Boolean mute;

    /** The setup options; the player state requires them. */
    public Object options;

    /** Native playback settings: redirects between http and https (null: not allowed), the stretching mode and a texture view for the video. */
    public Boolean crossProtocolRedirects;
    public String stretching;
    public boolean useTextureView;
}

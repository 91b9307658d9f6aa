// Stand-in for the JW Player SDK's buffer event (not served): the player that is buffering.
package eventdata;

import com.jwplayer.pub.api.JWPlayer;

public class BufferEvent {
    public final JWPlayer player;

    public BufferEvent(JWPlayer player) {
        this.player = player;
    }
}

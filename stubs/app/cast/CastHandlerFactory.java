// Stand-in for the JW Player SDK's cast handler factory (cast framework not served).
package app.cast;

public class CastHandlerFactory {

    public android.content.Context context;
    public Object playlistEvents;

    public CastHandlerFactory() {
    }

    public CastHandlerFactory(android.content.Context context, Object playlistEvents) {
        this.context = context;
        this.playlistEvents = playlistEvents;
    }
}

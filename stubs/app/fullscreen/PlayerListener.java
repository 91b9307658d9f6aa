// Stand-in for the JW Player SDK's host lifecycle listener (not served): registered for the host's create and destroy; makes the asset loader.
package app.fullscreen;

public class PlayerListener {
    public static app.resources.ResourceLoader createResourceLoader(android.content.Context context) {
        return new app.resources.ResourceLoader(context.getApplicationContext());
    }
}

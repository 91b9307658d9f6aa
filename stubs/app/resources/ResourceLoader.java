// Stand-in for the JW Player SDK's asset loader (not served): the context assets are read from.
package app.resources;

public class ResourceLoader {
    public final android.content.Context context;

    public ResourceLoader(android.content.Context context) {
        this.context = context;
    }
}

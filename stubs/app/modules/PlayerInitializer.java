// Stand-in for the JW Player SDK's player initializer (not served): the parts the first setup works with.
package app.modules;

public class PlayerInitializer {
    public final Object[] parts;

    public PlayerInitializer(Object webView, Object presenter, Object controllers, Object adEvents, Object setupEvents) {
        this.parts = new Object[]{webView, presenter, controllers, adEvents, setupEvents};
    }
}

// Stand-in for the JW Player SDK's controls initializer (not served): the view, SDK version and the parts the controls start with.
package app.session;

public class ControlsInitializer {
    public final Object[] parts;

    public ControlsInitializer(Object view, Object version, Object context, Object adEvents, Object volumeEvents, Object resizeEvents, Object setupEvents, Object sessions, Object lifecycle, Object settings, Object proxyFactory) {
        this.parts = new Object[]{view, version, context, adEvents, volumeEvents, resizeEvents, setupEvents, sessions, lifecycle, settings, proxyFactory};
    }
}

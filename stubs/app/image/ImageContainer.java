// Stand-in for Glide's GifDrawable (internal name): its state's frame source.
package app.image;

public final class ImageContainer {
    public final State state;

    public ImageContainer(Object frameSource) {
        this.state = new State(frameSource);
    }

    public static final class State {
        public final Object frameSource;

        public State(Object frameSource) {
            this.frameSource = frameSource;
        }
    }
}

// Stand-in for the JW Player SDK's seek-thumbnail source (not served).
package app.data;

public class DataSource {

    public Object[] parts;

    public DataSource() {
    }

    public DataSource(Object loader, Object playlistEvents, Object seekEvents, Object setupEvents, Object clock, Object results,
                      Object features) {
        this.parts = new Object[]{loader, playlistEvents, seekEvents, setupEvents, clock, results, features};
    }
}

// Stand-in for the JW Player SDK's seek-thumbnail source (not served).
package app.data;

public class DataSource {
}

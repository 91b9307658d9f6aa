// Stand-in for the JW Player SDK's engine provider contract (not served): the playback engine in use.
package engine;

public interface EngineProvider {
    Object get();
}

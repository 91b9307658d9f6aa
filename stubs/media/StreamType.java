// Stand-in for the JW Player SDK's stream type (not served).
package media;

public enum StreamType {
    LIVE, DVR, VOD, UNKNOWN
}

// Stand-in for the JW Player SDK's media metadata (not served): the title and description of the playing media.
package app.media;

public final class MediaMetadata {
    public final String title;
    public final String description;

    public MediaMetadata(String title, String description) {
        this.title = title;
        this.description = description;
    }
}

// Stand-in for the JW Player SDK's AudioTrack (not served): an audio track's name, language, group and flags.
package tracks;

public class MediaTrack {
    public final String name;
    public final String language;
    public final String groupId;
    public final boolean defaultTrack;
    public final boolean autoSelect;

    public MediaTrack(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoSelect = autoSelect;
    }
}

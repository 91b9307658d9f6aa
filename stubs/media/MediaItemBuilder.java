// Stand-in for the JW Player SDK's parcelled playlist item builder (not served).
package media;

import java.util.List;
import java.util.Map;

public class MediaItemBuilder {
    public String title;
    public String description;
    public String file;
    public String image;
    public String mediaId;
    public String feedId;
    public String recommendations;
    public List sources;
    public List tracks;
    public List adSchedule;
    public List captions;
    public double startTime;
    public double duration;
    public Map imageUrls;
    public Object drmConfig;
    public List externalMetadata;
    public Map headers;
    public Object userInfo;
}

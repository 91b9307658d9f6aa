// Stand-in for the JW Player SDK's media controller handle (not served).
package media;

public class MediaController {
}

// Stand-in for the builder of a JW Player SDK media model (not served) (not on the class path).
package media;

public class MediaGroupBuilder {
}

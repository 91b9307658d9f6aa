// Stand-in for the JW Player SDK's SkinConfig (not served).
package skin;

public class Skin {
    public Skin(SkinBuilder builder) {
    }
}

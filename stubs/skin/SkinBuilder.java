// Stand-in for the JW Player SDK's SkinConfig.Builder (not served) (not on the class path).
package skin;

public class SkinBuilder {
}

// Stand-in for androidx.fragment's Fragment.AnimationInfo (package-private in fragment 1.6.2) under another name: the host hands it on; nothing is read here.
package animation;

public class AnimationInfo {
}

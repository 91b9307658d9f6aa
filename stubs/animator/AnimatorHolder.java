// Stand-in for androidx.fragment's animation holder (FragmentAnim.AnimationOrAnimator, package-private in fragment 1.6.2) under another name.
package animator;

public interface AnimatorHolder {
}

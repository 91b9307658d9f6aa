// Stand-in for androidx.fragment's animator-set holder (package-private in fragment 1.6.2) under another name: the AnimatorSet it holds.
package animator;

import android.animation.AnimatorSet;

public class AnimatorSetHolder {
    public AnimatorSet animatorSet;
}

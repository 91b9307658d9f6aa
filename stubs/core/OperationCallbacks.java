// Stand-in for androidx.fragment's special-effects callbacks (package-private in fragment 1.6.2) under another name: makes the animator effect.
package core;

import animator.AnimatorHolder;
import animator.ControllerParams;

public interface OperationCallbacks {
    AnimatorHolder createAdapter(ControllerParams params);
}

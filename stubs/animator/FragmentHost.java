// Stand-in for androidx.fragment's host callback contract (FragmentHostCallback internals, package-private in fragment 1.6.2) under another name: what a host hands out.
package animator;

import android.content.Context;

import animation.AnimationInfo;
import core.FragmentInfo;
import core.FragmentManagerHolder;
import i9.j;

public interface FragmentHost {
    Context getContext();

    j getDispatcher();

    FragmentManagerHolder getFragmentManager();

    FragmentInfo getFragment();

    AnimationInfo getAnimationInfo();
}

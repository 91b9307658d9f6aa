// Stand-in for androidx.fragment's host state (FragmentHostCallback internals, package-private in fragment 1.6.2) under another name: what the host holds, and its field checks.
package core;

import android.content.Context;

import animation.AnimationInfo;
import i9.j;

public class FragmentOperation {
    public Context context;
    public j dispatcher;
    public FragmentManagerHolder fragmentManager;
    public FragmentInfo fragment;
    public AnimationInfo animationInfo;
    public ChildRegistry childRegistry;
    public ViewModelStore2 viewModelStore;

    /** Throws when a field read is null. */
    public static void checkNotNullField(Object value) {
        if (value == null) {
            throw new NullPointerException("Field is null");
        }
    }

    /** Throws when a late-initialized field is read before it was set. */
    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new IllegalStateException("Property has not been initialized");
        }
    }
}

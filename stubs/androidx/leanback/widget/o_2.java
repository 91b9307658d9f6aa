// Stand-in for leanback's GridLayoutManager.SavedState (obfuscated; leanback is not on the class path): the focused index and child states.
package androidx.leanback.widget;

import android.os.Bundle;

public final class o_2 {
    public int a;
    public Bundle b;
}

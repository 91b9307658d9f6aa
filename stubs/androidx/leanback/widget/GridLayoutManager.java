// Stand-in for leanback's GridLayoutManager (leanback is not on the class path): its class loader reads the saved state's bundle.
package androidx.leanback.widget;

public class GridLayoutManager {
}

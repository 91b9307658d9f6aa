// Stand-in for recyclerview's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (fields not public in recyclerview 1.3.2).
package layout;

public class SpanItem {
    public int position;
    public int gapDirection;
    public boolean hasGapAfter;
    public int[] gaps;
}

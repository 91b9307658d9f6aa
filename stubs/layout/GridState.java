// Stand-in for recyclerview's StaggeredGridLayoutManager.SavedState (fields not public in recyclerview 1.3.2).
package layout;

import java.util.List;

public class GridState {
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int[] spanOffsets;
    public int spanLookupSize;
    public int[] spanLookup;
    public boolean reverseLayout;
    public boolean anchorFromEnd;
    public boolean lastLayoutRtl;
    public List spanItems;
}

// Stand-in for recyclerview's LinearLayoutManager.SavedState (its fields are not public in recyclerview 1.3.2): the anchor.
package layout;

public class AnchorState {
    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorFromEnd;
}

// Stand-in for material's SideSheetBehavior.StateSettlingTracker (private in the served library): the state the side
// sheet settles to, the drag helper that moves it, and whether a settle step is posted.
package sheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SheetTask {
    public final SideSheetBehavior<? extends View> behavior;
    public final View sheet;
    public ViewDragHelper dragHelper;
    public int targetState;
    public boolean isPosted;
    public Runnable step;

    public SheetTask(SideSheetBehavior<? extends View> behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }

    /** Posts the next settle step towards the state, once. */
    public void settleTo(int state) {
        targetState = state;
        if (!isPosted && step != null) {
            sheet.postOnAnimation(step);
            isPosted = true;
        }
    }
}

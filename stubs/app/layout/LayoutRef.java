// Stand-in for the JW Player SDK's viewport reference (not served): the viewport state of a player view; the view
// counts as collapsed while it has no height.
package app.layout;

import android.view.View;

public final class LayoutRef {
    public final View view;
    public final ViewportHelper helper;

    public LayoutRef(View view) {
        this.view = view;
        this.helper = () -> view == null || view.getHeight() == 0;
    }
}

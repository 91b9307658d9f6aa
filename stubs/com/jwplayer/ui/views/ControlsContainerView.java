// Stand-in for the JW Player SDK's controls container view (not served): the layer the player controls sit in.
package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

public class ControlsContainerView extends FrameLayout {
    public ControlsContainerView(Context context) {
        super(context);
    }
}

// Stand-in for the JW Player SDK's centre controls view (not served): the last player state it showed and the
// view it hides after an error or a disconnect.
package com.jwplayer.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import state.PlayerState;

public class CenterControlsView extends FrameLayout {
    public PlayerState m0;
    public View K;

    public CenterControlsView(Context context) {
        super(context);
    }
}

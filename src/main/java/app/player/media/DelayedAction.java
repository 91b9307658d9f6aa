/*
 * Runnable that, for kind 0, asks the controller to create its subtitle view and, for any other
 * kind, clears the cues on the controller's subtitle view.
 */
package app.player.media;

import androidx.media3.ui.SubtitleView;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final ExoPlayerController target;
    
    public DelayedAction(final ExoPlayerController controller, final int kind) {
        this.kind = kind;
        this.target = controller;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final SubtitleView subtitleView = this.target.subtitleView;
                // The subtitle view may not exist yet, so clearing is skipped rather than failing
                // when it is null.
                if (subtitleView != null) {
                    subtitleView.setCues(null);
                }
                return;
            }
            case 0: {
                this.target.createSubtitleView();
                return;
            }
        }
    }
}

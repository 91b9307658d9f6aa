// Stand-in for the JW Player SDK's visibility receiver (not served): the closed-caption handler it informs.
package views;

import app.player.media.ClosedCaptionHandler;

public class VisibilityReceiver {
    public ClosedCaptionHandler captionsHandler;
}

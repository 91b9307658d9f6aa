// Stand-in for the JW Player SDK's surface resize task (not served): sizes the surface view to the video's aspect
// ratio inside the player view; mode 0 fits the whole video, mode 1 fills the view and crops.
package surface;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class ResizeTask implements Runnable {
    public final ScreenStateHandler holder;
    public final float aspectRatio;
    public final int mode;

    public ResizeTask(ScreenStateHandler holder, float aspectRatio, int mode) {
        this.holder = holder;
        this.aspectRatio = aspectRatio;
        this.mode = mode;
    }

    @Override
    public void run() {
        View view = holder.surfaceView;
        int width = holder.playerView.getWidth();
        int height = holder.playerView.getHeight();
        if (view == null || aspectRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        boolean wider = aspectRatio > (float) width / height;
        int targetWidth = width;
        int targetHeight = height;
        if (mode == 0 ? wider : !wider) {
            targetHeight = Math.round(width / aspectRatio);
        } else {
            targetWidth = Math.round(height * aspectRatio);
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(targetWidth, targetHeight, Gravity.CENTER));
    }
}

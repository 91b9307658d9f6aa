// Stand-in for the JW Player SDK's video surface holder (not served): the surface view inside the player view, its
// size for the video's aspect ratio, a seek waiting for the surface, and the native player it feeds.
package surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.concurrent.CountDownLatch;

import app.player.PlaybackState;
import app.player.media.TrackSelectionController;
import render.VideoComponent;

public class ScreenStateHandler {
    public final Context context;
    public final JWPlayerView playerView;
    public final Handler handler;
    /** The player state; its config holds the stretching and the texture-view choice. */
    public final PlaybackState playerConfig;
    public boolean seekPending;
    public long pendingSeekPosition = -1;
    public TrackSelectionController player;
    public View surfaceView;
    public CountDownLatch surfaceLatch;
    /** Visibility of the cover shown over the video before it plays. */
    public int coverVisibility = View.VISIBLE;
    public View cover;

    public ScreenStateHandler(Context context, JWPlayerView playerView, Handler handler, PlaybackState playerConfig) {
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.playerConfig = playerConfig;
    }

    /** Adds a surface (or texture) view under the player view's other children; its surface goes to the player once it exists. */
    public static void setupSurface(ScreenStateHandler holder, boolean useTextureView, boolean playerInitialized) {
        if (holder.surfaceView != null) {
            return;
        }
        View view = useTextureView ? new VideoTextureView(holder) : new VideoSurfaceView(holder);
        holder.surfaceView = view;
        holder.playerView.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Removes the surface view and forgets any pending seek. */
    public void reset() {
        View view = surfaceView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        surfaceView = null;
        seekPending = false;
        pendingSeekPosition = -1;
    }

    void onSurface(Surface surface) {
        TrackSelectionController current = player;
        if (current != null && surface != null && surface.isValid()) {
            current.setSurface(surface);
        }
    }

    static final class VideoSurfaceView extends SurfaceView implements VideoComponent, SurfaceHolder.Callback {
        private final ScreenStateHandler holder;

        VideoSurfaceView(ScreenStateHandler holder) {
            super(holder.context);
            this.holder = holder;
            getHolder().addCallback(this);
        }

        @Override
        public Surface getSurface() {
            return getHolder().getSurface();
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            holder.onSurface(surfaceHolder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    }

    static final class VideoTextureView extends TextureView implements VideoComponent, TextureView.SurfaceTextureListener {
        private final ScreenStateHandler holder;
        private Surface surface;

        VideoTextureView(ScreenStateHandler holder) {
            super(holder.context);
            this.holder = holder;
            setSurfaceTextureListener(this);
        }

        @Override
        public Surface getSurface() {
            if (surface == null && getSurfaceTexture() != null) {
                surface = new Surface(getSurfaceTexture());
            }
            return surface;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            holder.onSurface(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}

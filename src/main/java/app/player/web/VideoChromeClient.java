package app.player.web;

import eventtypes.GeneralEventType;
import eventtypes.PlayerEventType;

import app.task.ListenerRegistryHandler;

import dispatch.EventDispatcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.ConsoleMessage;

import app.player.errors.PlayerError;

import listeners.ReadyListener;

public final class VideoChromeClient extends android.webkit.WebChromeClient implements ReadyListener {

    public final ListenerRegistryHandler listener;
    public boolean closed = false;

    public VideoChromeClient(EventDispatcher dispatcher, ListenerRegistryHandler listener) {
        this.listener = listener;

        dispatcher.addListener(GeneralEventType.READY, this);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0);
        return bitmap;
    }

    // Reports script load failures of the player until it is ready.
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (!closed) {
            switch (consoleMessage.messageLevel()) {
                case ERROR:
                    String message = consoleMessage.sourceId();
                    PlayerEventType type = PlayerEventType.ERROR;
                    if (message.contains("html5_provider_mobile.js")) {
                        listener.dispatchError(type, new PlayerError(null, "Sorry, the video player failed to load", 104001));
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("casting-provider-sdk.js")) {
                        int code = 304002;
                        String string = "Failed to load a component of the player";
                        listener.sendComponentError(code, string);
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("casting-plugin-sdk.js")) {
                        int code = 304003;
                        String string = "Failed to load a component of the player";
                        listener.sendComponentError(code, string);
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("dai-plugin-sdk.js")) {
                        int code = 304004;
                        String string = "Failed to load a component of the player";
                        listener.sendComponentError(code, string);
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("ima-plugin-sdk.js")) {
                        int code = 304005;
                        String string = "Failed to load a component of the player";
                        listener.sendComponentError(code, string);
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("related.js")) {
                        int code = 304006;
                        String string = "Failed to load a component of the player";
                        listener.sendComponentError(code, string);
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("mobile_workarounds.js")) {
                        int code = 304007;
                        String string = "Failed to load a component of the player";
                        listener.sendComponentError(code, string);
                        return super.onConsoleMessage(consoleMessage);
                    } else if (message.contains("native-playlistItem-callback.js")) {
                        listener.dispatchError(type, new PlayerError(null, "Sorry, the video player failed to load", 104009));
                        return super.onConsoleMessage(consoleMessage);

                    } else if (message.contains("native_provider_pool.js")) {
                        listener.dispatchError(type, new PlayerError(null, "Sorry, the video player failed to load", 104010));
                        return super.onConsoleMessage(consoleMessage);
                    }else {
                        return super.onConsoleMessage(consoleMessage);
                    }
                default:
                    return super.onConsoleMessage(consoleMessage);
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReady() {
        closed = true;
    }


}

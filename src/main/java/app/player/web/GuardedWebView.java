package app.player.web;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

public final class GuardedWebView extends WebView {

    public boolean destroyed;

    public GuardedWebView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyed = true;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (!destroyed) {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (!destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHeaders) {
        if (!destroyed) {
            super.loadUrl(url, additionalHeaders);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!destroyed) {
            super.loadUrl(url);
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (!destroyed) {
            super.postUrl(url, postData);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }
}

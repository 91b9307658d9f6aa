package app.player.web;

import app.player.assets.PathMatcher;
import app.player.assets.SettingsHolder;

import features.PlayerFeatures;

import dispatch.EventDispatcherAdapter;

import app.settings.SettingsCacheWrapper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.GZIPInputStream;

public final class PlayerWebViewClient extends WebViewClient {
    public final SettingsHolder pathHandlers;
    public PlayerFeatures assetLoader;
    public final Context context;
    public final CopyOnWriteArraySet<EventDispatcherAdapter> listeners;
    public final String pluginScript;

    public PlayerWebViewClient(Context context, SettingsHolder pathHandlers, EventDispatcherAdapter listener, String pluginScript) {
        this.context = context;
        this.pathHandlers = pathHandlers;
        this.listeners = new CopyOnWriteArraySet<>();
        this.listeners.add(listener);
        this.pluginScript = pluginScript;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        webView.evaluateJavascript("var licenseInfo = {};licenseInfo.key = new jwplayer.utils.key(jwplayer.key);licenseInfo.edition = licenseInfo.key.edition();if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){   jwplayer.key = 'INVALID_KEY';}licenseInfo.token = licenseInfo.key.token();licenseInfo.expiration = licenseInfo.key.expiration();licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);InitializationHandler.storeWebplayerVersion(jwplayer.version);var playerInstance = jwplayer(\"container\");Object.assign(RelatedPluginSDK.prototype, playerInstance.Events);playerInstance.registerPlugin('related', '8.0', RelatedPluginSDK);playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {    playerInstance = internalPlayerApi;  " + pluginScript + " });var sharingPlugin = null;var relatedPlugin = null;", null);
        for (EventDispatcherAdapter adapter: listeners) {
            if (adapter != null) {
                adapter.adapter.target.getClass();
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        webResourceRequest.getUrl().toString();
        Uri parse = webResourceRequest.getUrl();
        WebResourceResponse webResourceResponse = null;
        Iterator<PathMatcher> it = this.pathHandlers.matchers.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            PathMatcher matcher = it.next();
            matcher.getClass();
            SettingsCacheWrapper settingsCacheWrapper = null;
            if (!parse.getScheme().equals("http")) {
                if (parse.getScheme().equals("http") || parse.getScheme().equals("https")) {
                    if (parse.getAuthority().equals(matcher.authority) && parse.getPath().startsWith(matcher.pathPrefix)) {
                        settingsCacheWrapper = matcher.settingsCache;
                    }
                }
            }
            if (settingsCacheWrapper != null) {
                String path = parse.getPath().replaceFirst(matcher.pathPrefix, "");
                try {
                    PlayerFeatures loader = (PlayerFeatures) settingsCacheWrapper.delegate;
                    loader.getClass();
                    String strSubstring = path;
                    if (strSubstring.length() > 1 && strSubstring.charAt(0) == '/') {
                        strSubstring = strSubstring.substring(1);
                    }
                    InputStream inputStreamOpen = loader.context.getAssets().open(strSubstring, 2);
                    if (strSubstring.endsWith(".svgz")) {
                        inputStreamOpen = new GZIPInputStream(inputStreamOpen);
                    }
                    String contentTypeFromName = URLConnection.guessContentTypeFromName(path);
                    if (contentTypeFromName == null) {
                        contentTypeFromName = "text/plain";
                    }
                    webResourceResponse = new WebResourceResponse(contentTypeFromName, null, inputStreamOpen);
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
                    webResourceResponse = new WebResourceResponse(null, null, null);
                }
                break;
            }
        }

        webResourceRequest.getUrl().toString();
        return webResourceResponse != null ? webResourceResponse : super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (this.assetLoader == null) {
            PlayerFeatures loader = new PlayerFeatures(12);
            loader.context = this.context;
            this.assetLoader = loader;
        }
        PlayerFeatures launcher = this.assetLoader;
        try {
            Intent intentParseUri = Intent.parseUri(url, 0);
            intentParseUri.addCategory("android.intent.category.BROWSABLE");
            intentParseUri.setComponent(null);
            intentParseUri.setSelector(null);
            launcher.context.startActivity(intentParseUri);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No app for: " + url);
        }
        return true;
    }

}

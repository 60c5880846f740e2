/*
 * Configures a WebView for the player and builds the bridge and client objects that go with it.
 * Only the background color and the object construction happen during the call. Every settings
 * change, the chrome client and the WebViewClient are posted to the handler and run later, in
 * posting order, on its thread. The returned components therefore exist before the WebView has its
 * clients attached. WebViewComponents just groups the five created objects for the caller.
 */
package app.player.bootstrap;

import app.player.Flags;

import app.player2.EmptyTextSource;
import app.player2.JsInterfaceBridge;
import app.player2.ScriptInjector;
import app.player2.TextSource;

import app.player3.UserAgentHelper;

import app.player.adconfig.AdConfig;
import app.player.bridge.MessageBridge;
import app.player.bridge.PluginBridge;
import app.player.web.WebChromeClient2;
import app.player.web.WebClient;
import app.player.webcontent.ChromeClientFactory;
import app.player.webcontent.PlaylistSource;

import playerevents.PlayerConfig;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import java.util.List;

public final class WebViewSetup {

    public static final class WebViewComponents {
        public final WebClient webClient;
        public final PluginBridge jsBridge;
        public final ScriptInjector scriptHandler;
        public final TextSource sessionHandler;
        public final MessageBridge messageBridge;

        public WebViewComponents(WebClient webClient, PluginBridge jsBridge, ScriptInjector scriptHandler, TextSource sessionHandler, MessageBridge messageBridge) {
            this.webClient = webClient;
            this.jsBridge = jsBridge;
            this.scriptHandler = scriptHandler;
            this.sessionHandler = sessionHandler;
            this.messageBridge = messageBridge;
        }
    }

    public static WebViewComponents setUpWebView(WebView webView, Context context, Handler handler, PlayerConfig playerConfig, AdConfig adConfig, ChromeClientFactory chromeClientFactory, JsInterfaceBridge jsInterfaceBridge) {
        webView.setBackgroundColor(0);
        // Content debugging, which is a process-wide WebView setting, and wide viewport are
        // applied only when debugMode is set or the build is not a release build.
        if (Flags.debugMode || !Flags.releaseBuild) {
            handler.post(WebViewSetup::enableDebugging);
            handler.post(() -> enableWideViewport(webView));
        }
        // The posted steps run later in this order. The chrome client is installed before the
        // WebViewClient, which is posted last, after the WebClient has been built.
        handler.post(() -> setLayer(webView, 2));
        handler.post(() -> enableJavaScript(webView));
        handler.post(() -> setUserAgent(webView, context));
        handler.post(() -> allowUniversalAccess(webView));
        handler.post(() -> enableDomStorage(webView));
        handler.post(() -> hideHorizontalScrollBar(webView));
        handler.post(() -> hideVerticalScrollBar(webView));
        handler.post(() -> allowAutoplay(webView));
        handler.post(() -> setChromeClient(webView, playerConfig, chromeClientFactory));
        PluginBridge pluginBridge = new PluginBridge(context, webView, handler, jsInterfaceBridge);
        MessageBridge messageBridge = new MessageBridge(handler, webView);
        ScriptInjector scriptHandler = new ScriptInjector();
        EmptyTextSource emptyTextSource = new EmptyTextSource();
        // Concatenates the value of every configured playlist source with no separator, so sources
        // with values "a" and "b" give "ab". The result goes to WebClient as its third argument.
        List<PlaylistSource> s = playerConfig.settings.sources;
        StringBuilder userAgent = new StringBuilder();
        for (PlaylistSource playlistSource : s) {
            userAgent.append(playlistSource.getValue());
        }
        WebClient webClient = new WebClient(context, adConfig, userAgent.toString());
        handler.post(() -> setWebViewClient(webView, webClient));
        return new WebViewComponents(webClient, pluginBridge, scriptHandler, emptyTextSource, messageBridge);
    }

    private static void setChromeClient(WebView webView, PlayerConfig playerConfig, ChromeClientFactory chromeClientFactory) {
        webView.setWebChromeClient(new WebChromeClient2(playerConfig.primaryItem.errorDispatcher, chromeClientFactory));
    }

    private static void setWebViewClient(WebView webView, WebClient webClient) {
        webView.setWebViewClient(webClient);
    }

    private static void setUserAgent(WebView webView, Context context) {
        webView.getSettings().setUserAgentString(UserAgentHelper.buildUserAgent(context));
    }

    private static void hideVerticalScrollBar(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
    }

    private static void hideHorizontalScrollBar(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
    }

    private static void enableDomStorage(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Turns universal access from file URLs off for this WebView.
     */
    private static void allowUniversalAccess(WebView webView) {
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Lets media start playing without a user gesture.
     */
    private static void allowAutoplay(WebView webView) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    private static void enableJavaScript(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private static void enableWideViewport(WebView webView) {
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Applies the given layer type with no Paint. setUpWebView calls it with 2.
     */
    private static void setLayer(WebView webView, int i) {
        webView.setLayerType(i, null);
    }

    private static void enableDebugging() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}

/*
 * Hosts a swipe-to-refresh WebView for subclasses. loadArguments sets the refresh listener,
 * colors, JavaScript and DOM storage, and installs an inner WebViewClient. That client shows the
 * refresh spinner when a page starts and hides it when a page finishes or an error arrives. When a
 * page finishes, the client also calls the subclass's onPageReady and sends a page-open event
 * built from ArticleService.loadComments for that URL. Link navigation goes to the subclass
 * through handleUrlOverride, and loadUrl can attach bearer headers built from the device token and
 * the user's access token.
 */
package app.article;

import app.binding.WebRefreshBinding;

import app.analytics.AnalyticsTracker2;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import java.util.Map;

import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.DeviceData;

import sk.norlanix.android.reader.R;
/**
 * Subclasses supply handleUrlOverride, whose true result tells the WebView not to load the link
 * itself, and onPageReady, which runs after each finished page.
 */
public abstract class BaseWebFragment extends BindingFragment<WebRefreshBinding> implements SwipeRefreshLayout.OnRefreshListener {
    
    public BaseWebFragment() {
        // The shared BindingInflater tells the base class to inflate a WebRefreshBinding.
        super(BindingInflater.INSTANCE);
    }
    
    /**
     * Does nothing while getBinding returns null, so client callbacks that arrive without a
     * binding are ignored.
     */
    private void setRefreshingIndicator(boolean isRefreshing) {
        WebRefreshBinding binding = (WebRefreshBinding) getBinding();
        SwipeRefreshLayout swipeRefreshLayout;
        if (binding != null) {
            swipeRefreshLayout = binding.refreshLayout;
        } else {
            swipeRefreshLayout = null;
        }
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }
    
    /**
     * Sends the comment data's string form, or null when none comes back, as an async "page-open"
     * event.
     */
    private void sendDeepBiStats(String currentUrl) {
        ArticleService.INSTANCE.loadComments(currentUrl, deepBiStatsData -> {
            AnalyticsTracker2.INSTANCE.sendEventAsync(getContext(), "page-open", deepBiStatsData != null ? deepBiStatsData.toString() : null);
            return Unit.INSTANCE;
        });
    }
    
    public abstract boolean handleUrlOverride(String url);
    
    public abstract void onPageReady();
    
    @Override
    public void loadArguments() {
        WebRefreshBinding webRefreshBinding = (WebRefreshBinding) getBinding();
        if (webRefreshBinding != null) {
            SwipeRefreshLayout swipeRefreshLayout = webRefreshBinding.refreshLayout;
            swipeRefreshLayout.setOnRefreshListener(this);
            Context context = swipeRefreshLayout.getContext();
            swipeRefreshLayout.setColorSchemeColors(new int[] {ContextUtils.getColorCompat(context, R.color.colorSecondary)});
            WebView webView = webRefreshBinding.webView;
            Context context2 = webView.getContext();
            webView.setBackgroundColor(ContextUtils.getColorCompat(context2, R.color.bodyBackground));
            // JavaScript must stay enabled for runJavascript's evaluateJavascript calls to run
            // scripts in the page.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new ArticleWebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
        }
    }
    
    /**
     * Without addAuth the URL loads with no extra headers. With it, the Authorization-Device
     * header is always included, holding null when there is no device token. The Authorization
     * header is added only when the access token gives a non-empty bearer value. A null URL or a
     * missing binding loads nothing.
     */
    public final void loadUrl(String url, boolean addAuth) {
        String str = "Authorization";
        if (!addAuth) {
            if (url == null) {
                return;
            }
            WebRefreshBinding webRefreshBinding = (WebRefreshBinding) getBinding();
            if (webRefreshBinding == null) {
                return;
            }
            WebView root = webRefreshBinding.webView;
            if (root == null) {
                return;
            }
            root.loadUrl(url);
            return;
        }
        String loadToken = DeviceData.Companion.loadToken();
        Map headers = MapsKt.mutableMapOf(TuplesKt.to("Authorization-Device", loadToken != null ? StringExtensionsKt.toBearerHeader(loadToken) : null));
        AuthData.Companion companion = AuthData.Companion;
        AuthData authData = companion.getAuthData();
        String accessToken = (authData != null) ? authData.getAccessToken() : null;
        String authHeader = (accessToken != null) ? StringExtensionsKt.toBearerHeader(accessToken) : null;
        if (authHeader != null && authHeader.length() != 0) {
            AuthData authData2 = companion.getAuthData();
            String accessToken2 = (authData2 != null) ? authData2.getAccessToken() : null;
            headers.put(str, (accessToken2 != null) ? StringExtensionsKt.toBearerHeader(accessToken2) : null);
        }
        if (url == null) {
            return;
        }
        WebRefreshBinding webRefreshBinding2 = (WebRefreshBinding) getBinding();
        if (webRefreshBinding2 == null) {
            return;
        }
        WebView root2 = webRefreshBinding2.webView;
        if (root2 == null) {
            return;
        }
        root2.loadUrl(url, headers);
    }
    
    @Override
    public void onRefresh() {
        WebRefreshBinding binding = (WebRefreshBinding) getBinding();
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.reload();
            }
        }
    }
    
    public final void runJavascript(String javascript) {
        WebRefreshBinding webRefreshBinding = (WebRefreshBinding) getBinding();
        if (webRefreshBinding != null) {
            WebView webView = webRefreshBinding.webView;
            if (webView != null) {
                // The script's return value is passed to a no-op and dropped.
                webView.evaluateJavascript(javascript, result -> ignoreJsResult(result));
            }
        }
    }
    
    private static final void ignoreJsResult(String result) {}
    
    /**
     * Static bridges through which the inner client reaches the outer fragment's private helpers.
     */
    public static final void setRefreshingState(BaseWebFragment $this, boolean isRefreshing) {
        $this.setRefreshingIndicator(isRefreshing);
    }
    
    public static final void trackPageFinished(BaseWebFragment $this, String currentUrl) {
        $this.sendDeepBiStats(currentUrl);
    }
    
    // Inner Classes
    public final class ArticleWebViewClient
    extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebFragment.setRefreshingState(BaseWebFragment.this, false);
            onPageReady();
            BaseWebFragment.trackPageFinished(BaseWebFragment.this, url);
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BaseWebFragment.setRefreshingState(BaseWebFragment.this, true);
        }
        
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback fires for subresources as well as the main page, so a failed
            // subresource also stops the spinner.
            super.onReceivedError(view, request, error);
            BaseWebFragment.setRefreshingState(BaseWebFragment.this, false);
            Objects.toString(error);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            // On API 24 and above this string variant returns true without asking the subclass;
            // below that it defers to handleUrlOverride.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                return true;
            }
            return handleUrlOverride(String.valueOf(url));
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Objects.toString(request != null ? request.getUrl() : null);
            // A null request reaches the subclass as the string "null", because String.valueOf
            // renders a null object that way.
            return handleUrlOverride(String.valueOf(request != null ? request.getUrl() : null));
        }
        
    }
}

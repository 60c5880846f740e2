/*
 * Binds a FrameLayout holding a custom web view, a fullscreen FrameLayout and a SwipeRefreshLayout
 * into typed fields. inflate builds the tree from a layout resource. bind looks the three children
 * up in order and throws with the missing one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.views.SmeArticleWebView;

/** Embedded web view host. */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The custom web view type is enforced at the lookup's assignment. A view of another type
     * under this id fails with ClassCastException.
     */
    @NonNull
    public final SmeArticleWebView webView;

    /**
     * FrameLayout with id web_fullscreen, looked up from the root like the other children.
     */
    @NonNull
    public final FrameLayout fullscreen;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private WebViewBinding(@NonNull FrameLayout rootView, @NonNull SmeArticleWebView webView,
            @NonNull FrameLayout fullscreen, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.webView = webView;
        this.fullscreen = fullscreen;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is referenced by a raw resource id. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(2131558552, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // A raw numeric id. If the view is missing, getResourceName still turns this number
            // into a name for the message.
            id = 2131361906;
            SmeArticleWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_fullscreen;
            FrameLayout fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.web_swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the three lookups succeed.
            return new WebViewBinding((FrameLayout) rootView, webView, fullscreen, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

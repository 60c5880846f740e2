/*
 * Gives typed access to the three views of the native article layout. inflate inflates without
 * attaching, adds the root to the parent itself only when asked, and passes the root to bind. bind
 * finds the refresh layout, the container and the web view in that order and throws a
 * NullPointerException naming the first id it cannot find. The web view field has the custom
 * SmeArticleWebView type, so callers can set its scroll listener without a cast.
 */
package sk.norlanix.android.reader.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.views.SmeArticleWebView;

/**
 * Binding for fragment_native_article: the article WebView in a refresh layout, over a container
 * whose height follows the reading progress.
 */
public final class FragmentNativeArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View webContainer;

  @NonNull
  public final SmeArticleWebView webView;

  private FragmentNativeArticleBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View webContainer,
      @NonNull SmeArticleWebView webView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added below instead; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_native_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeArticleBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the throw after this block, with id holding the lookup that failed.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.web_container;
      View webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The lookup is assigned to SmeArticleWebView, so a plain WebView under this id would fail
      // with a ClassCastException rather than return null.
      SmeArticleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root of the layout must be a FrameLayout for this cast to succeed.
      return new FragmentNativeArticleBinding((FrameLayout) rootView, refreshLayout, webContainer,
          webView);
    }
    // The id is resolved to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

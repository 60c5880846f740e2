/*
 * Binds a layout that holds an ad frame and an included close-button layout, wrapping the include
 * in its own binding. bind finds both views by id and fails with a NullPointerException naming the
 * first missing id. Only then does it hand the close-button view to AdCloseButtonBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for article_image: an ad container and its close button.
 */
public final class ArticleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adWebView;

  @NonNull
  public final AdCloseButtonBinding adCloseButton;

  private ArticleImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adWebView, @NonNull AdCloseButtonBinding adCloseButton) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.adCloseButton = adCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_web_view;
      FrameLayout adWebView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adWebView == null) {
        break missingId;
      }

      // The included close button is looked up as a plain View, because its own binding, not this
      // one, holds its inner views.
      id = R.id.ad_close_button;
      View adCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (adCloseButton == null) {
        break missingId;
      }

      // Runs after both null checks, so any failure inside the nested bind comes from that class
      // and not from the missingId path here.
      AdCloseButtonBinding binding_adCloseButton = AdCloseButtonBinding.bind(adCloseButton);
      return new ArticleImageBinding((LinearLayout) rootView, adWebView, binding_adCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

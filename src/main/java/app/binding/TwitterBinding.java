/*
 * Wraps the embedded tweet layout of a minute entry and exposes two frames, a fade view, a
 * progress bar and a more button. There is no inflate, so callers hand an already inflated root to
 * bind. bind resolves the five children in a fixed order and throws a NullPointerException naming
 * the first id not found, so a returned binding never has a null field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for twitter_player, the embedded tweet of a minute entry.
 */
public final class TwitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout twitterContent;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Typed as plain View, so any view class can carry the bottom_fade id.
   */
  @NonNull
  public final View bottomFade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton twitterMore;

  private TwitterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout twitterContent, @NonNull FrameLayout webViewContainer, @NonNull View bottomFade, @NonNull ProgressBar progressBar, @NonNull MaterialButton twitterMore) {
    this.rootView = rootView;
    this.twitterContent = twitterContent;
    this.webViewContainer = webViewContainer;
    this.bottomFade = bottomFade;
    this.progressBar = progressBar;
    this.twitterMore = twitterMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all five ids.
   */
  @NonNull
  public static TwitterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. If twitter_content and web_view_container resolve but
    // bottom_fade does not, the break leaves id at R.id.bottom_fade and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.twitter_content;
      FrameLayout twitterContent = ViewBindings.findChildViewById(rootView, id);
      if (twitterContent == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.bottom_fade;
      View bottomFade = ViewBindings.findChildViewById(rootView, id);
      if (bottomFade == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Generic inference types this lookup, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.twitter_more;
      MaterialButton twitterMore = ViewBindings.findChildViewById(rootView, id);
      if (twitterMore == null) {
        break missingId;
      }

      return new TwitterBinding((LinearLayout) rootView, twitterContent, webViewContainer, bottomFade, progressBar, twitterMore);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

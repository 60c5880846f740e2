/*
 * Binds the podcasts_header layout, a LinearLayout root with a retry MaterialButton, three nested
 * LinearLayouts and a ProgressBar. inflate passes the new view to bind, which resolves the five
 * ids in a fixed order, stops at the first absent one and reports its resource name. Only a full
 * match builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class StatusPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout premiumBanner;

  /**
   * Bound from R.id.stub_top, so the view with that id in this layout must be a ProgressBar. If it
   * is missing, the message names stub_top.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recentPodcasts;

  private StatusPanelBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton retryButton,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout premiumBanner,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout recentPodcasts) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.headerLayout = headerLayout;
    this.premiumBanner = premiumBanner;
    this.progressBar = progressBar;
    this.recentPodcasts = recentPodcasts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. A true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.podcasts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides what is reported. For example, with both premium_banner and recent_podcasts
      // absent, the break happens at premium_banner with id set to it.
      id = R.id.podcast_retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.podcast_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.premium_banner;
      LinearLayout premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }

      id = R.id.stub_top;
      // The generic lookup casts at assignment, so a view of another class under stub_top throws
      // ClassCastException instead of the missing-view message.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_podcasts;
      LinearLayout recentPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (recentPodcasts == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must itself be a LinearLayout.
      return new StatusPanelBinding((LinearLayout) rootView, retryButton, headerLayout, premiumBanner,
          progressBar, recentPodcasts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

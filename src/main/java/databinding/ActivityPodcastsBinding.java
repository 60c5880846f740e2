/*
 * bind finds the app_bar child and wraps it in an AppBarBinding, so the toolbar's views are
 * reached through toolbarBinding. If app_bar is absent, bind throws instead of leaving the field
 * null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.AppBarBinding;

import sk.norlanix.android.reader.R;

/**
 * Binding for R.layout.activity_podcasts (PodCastsActivity): a toolbar with its title over the
 * fragment container.
 */
public final class ActivityPodcastsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding toolbarBinding;

  /**
   * The constructor is private, so instances come only from inflate or bind, which check the view
   * first.
   */
  private ActivityPodcastsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached.
    return bind(inflater.inflate(R.layout.activity_podcasts, null, false));
  }

  @NonNull
  public static ActivityPodcastsBinding bind(@NonNull View rootView) {
    View toolbar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_bar)));
    }
    // The root is cast to LinearLayout, and any other root type throws ClassCastException.
    return new ActivityPodcastsBinding((LinearLayout) rootView, AppBarBinding.bind(toolbar));
  }
}

/*
 * Wraps an inflated R.layout.article2 tree and keeps typed references to its views, so callers
 * avoid repeated ID lookups. Callers either use an inflate overload, which inflates the layout and
 * passes the root to bind, or call bind on a tree they already have. bind looks up every required
 * view by ID in a fixed order. On the first view it cannot find, it throws NullPointerException
 * naming that ID; otherwise it builds the binding through the private constructor. The app_bar and
 * errorState children are wrapped in their own bindings rather than stored as raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.article2. Most views use article-prefixed IDs, while the toolbar and
 * errorState (mini player) includes use the shared IDs and get their own bindings.
 */
public final class ArticleBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by passing the view with ID app_bar to AppBarBinding.bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView podcastImageView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Built from the view with ID errorState, passed to BodyBinding.bind.
   */
  @NonNull
  public final BodyBinding podcastMiniPlayer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewStub stub;

  private ArticleBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout contentLayout, @NonNull ImageView podcastImageView,
      @NonNull MaterialButton actionButton, @NonNull BodyBinding podcastMiniPlayer,
      @NonNull TextView titleView, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.podcastImageView = podcastImageView;
    this.actionButton = actionButton;
    this.podcastMiniPlayer = podcastMiniPlayer;
    this.titleView = titleView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. attachToParent must only be true with a non-null parent, because
    // parent.addView is then called on it.
    View root = inflater.inflate(R.layout.article2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding2 bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Every break jumps past the return to the throw after the block, and the block can only be
    // left normally through that return.
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.articleContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView podcastImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (podcastImageView == null) {
        break missingId;
      }

      id = R.id.articleActionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      BodyBinding binding_errorState = BodyBinding.bind(errorState);

      id = R.id.articleTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.articleStub;
      ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      return new ArticleBinding2((CoordinatorLayout) rootView, binding_appBar, contentLayout,
          podcastImageView, actionButton, binding_errorState, titleView, stub);
    }
    // Example: if articleTitleView is absent, id still holds R.id.articleTitleView, so
    // getResourceName yields the package:id/articleTitleView form and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

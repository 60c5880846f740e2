/*
 * Wraps an inflated follow_holder row so callers reach its six child views as typed final fields
 * instead of repeated lookups. inflate() builds the view tree and hands it to bind(). bind()
 * resolves each child by ID and returns the binding, or throws naming the first ID it could not
 * find. getRoot() returns the LinearLayout that bind() received, and no field changes after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

/**
 * Typed views of R.layout.follow_holder, a followable author or topic row with its follow and
 * unfollow buttons.
 */
public final class FollowHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followImageView;

  @NonNull
  public final TextView followNameTextView;

  @NonNull
  public final TextView followJobTextView;

  @NonNull
  public final ImageView doFollowImageView;

  @NonNull
  public final ImageView doUnfollowImageView;

  @NonNull
  public final ProgressBar doFollowProgressBar;

  /**
   * Private, so instances come only from bind(), which has already checked each argument for null.
   */
  private FollowHolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView followImageView, @NonNull TextView followNameTextView, @NonNull TextView followJobTextView, @NonNull ImageView doFollowImageView, @NonNull ImageView doUnfollowImageView, @NonNull ProgressBar doFollowProgressBar) {
    this.rootView = rootView;
    this.followImageView = followImageView;
    this.followNameTextView = followNameTextView;
    this.followJobTextView = followJobTextView;
    this.doFollowImageView = doFollowImageView;
    this.doUnfollowImageView = doUnfollowImageView;
    this.doFollowProgressBar = doFollowProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because inflating with true would return the parent rather
    // than the new row, and bind() needs the row itself; the parent still supplies layout
    // parameters. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.follow_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a failed lookup breaks out with that ID
    // ready for the error message. When several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.follow_image_view;
      ImageView followImageView = ViewBindings.findChildViewById(rootView, id);
      if (followImageView == null) {
        break missingId;
      }

      id = R.id.follow_name_text_view;
      TextView followNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (followNameTextView == null) {
        break missingId;
      }

      id = R.id.follow_job_text_view;
      TextView followJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (followJobTextView == null) {
        break missingId;
      }

      id = R.id.do_follow_image_view;
      ImageView doFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (doFollowImageView == null) {
        break missingId;
      }

      id = R.id.do_unfollow_image_view;
      ImageView doUnfollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (doUnfollowImageView == null) {
        break missingId;
      }

      id = R.id.do_follow_progress_bar;
      ProgressBar doFollowProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (doFollowProgressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FollowHolderBinding((LinearLayout) rootView, followImageView, followNameTextView, followJobTextView, doFollowImageView, doUnfollowImageView, doFollowProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

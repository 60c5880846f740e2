/*
 * Inflates or wraps activity_reader, rooted at a CoordinatorLayout, and exposes an app bar and a
 * footer as sub-bindings, plus text views, an UnderlinedTextView, an image, two buttons, an inner
 * LinearLayout, a ViewStub and a ProgressBar. bind checks twelve ids in order, binding each
 * included layout as soon as it is found. It stops at the first missing id with a
 * NullPointerException naming it. Several field names differ from their layout ids, so the id used
 * at each lookup is the one to search the layout for.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.UnderlinedTextView;

public final class ReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding headerBar;

  /**
   * Holds the view with id title_text.
   */
  @NonNull
  public final TextView authorBioTextView;

  @NonNull
  public final UnderlinedTextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the view with id image_view.
   */
  @NonNull
  public final ImageView authorPhotoImageView;

  /**
   * Holds the MaterialButton with id primary_button.
   */
  @NonNull
  public final MaterialButton followAuthorButton;

  /**
   * Holds the LinearLayout with id content_layout, a descendant of the root and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout followEntityArea;

  /**
   * Built with BodyBinding.bind over the included view whose id is footer_bar.
   */
  @NonNull
  public final BodyBinding podcastMiniPlayer;

  /**
   * The ViewStub with id content_stub. After it is inflated, it leaves the hierarchy and this
   * reference points to a detached view.
   */
  @NonNull
  public final ViewStub stubView;

  /**
   * Holds the MaterialButton with id secondary_button.
   */
  @NonNull
  public final MaterialButton unfollowAuthorButton;

  @NonNull
  public final ProgressBar progressBar;

  private ReaderBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarBinding headerBar, @NonNull final TextView authorBioTextView,
      @NonNull final UnderlinedTextView subtitleText, @NonNull final TextView bodyText,
      @NonNull final TextView footerText, @NonNull final ImageView authorPhotoImageView,
      @NonNull final MaterialButton followAuthorButton, @NonNull final LinearLayout followEntityArea,
      @NonNull final BodyBinding podcastMiniPlayer, @NonNull final ViewStub stubView,
      @NonNull final MaterialButton unfollowAuthorButton, @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.authorBioTextView = authorBioTextView;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.authorPhotoImageView = authorPhotoImageView;
    this.followAuthorButton = followAuthorButton;
    this.followEntityArea = followEntityArea;
    this.podcastMiniPlayer = podcastMiniPlayer;
    this.stubView = stubView;
    this.unfollowAuthorButton = unfollowAuthorButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form that inflates a detached tree without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the CoordinatorLayout is returned. The manual addView requires
    // a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReaderBinding.bind(root);
  }

  @NonNull
  public static ReaderBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id naming the failed lookup; the code after the block turns it into the
    // exception message.
    missingId: {
      id = R.id.header_bar;
      final View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The app bar is bound immediately, so a child missing inside it is reported before
      // title_text or any later id is searched.
      final AppBarBinding binding_headerBar = AppBarBinding.bind(headerBar);
      id = R.id.title_text;
      final TextView authorBioTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorBioTextView == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      // The assignment casts the lookup result, so the view under subtitle_text must be an
      // UnderlinedTextView or a subclass, or this line raises ClassCastException.
      final UnderlinedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.body_text;
      final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.footer_text;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.image_view;
      final ImageView authorPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorPhotoImageView == null) {
        break missingId;
      }
      id = R.id.primary_button;
      final MaterialButton followAuthorButton = ViewBindings.findChildViewById(rootView, id);
      if (followAuthorButton == null) {
        break missingId;
      }
      id = R.id.content_layout;
      final LinearLayout followEntityArea = ViewBindings.findChildViewById(rootView, id);
      if (followEntityArea == null) {
        break missingId;
      }
      id = R.id.footer_bar;
      final View podcastMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (podcastMiniPlayer == null) {
        break missingId;
      }
      // The footer is bound before content_stub, secondary_button and progress_bar are checked, so
      // its internal failures come first. The resulting binding is stored in podcastMiniPlayer.
      final BodyBinding binding_footerBar = BodyBinding.bind(podcastMiniPlayer);
      id = R.id.content_stub;
      final ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      final MaterialButton unfollowAuthorButton = ViewBindings.findChildViewById(rootView, id);
      if (unfollowAuthorButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The unchecked root cast raises ClassCastException if the layout root is not a
      // CoordinatorLayout.
      return new ReaderBinding((CoordinatorLayout) rootView, binding_headerBar, authorBioTextView,
          subtitleText, bodyText, footerText, authorPhotoImageView, followAuthorButton, followEntityArea,
          binding_footerBar, stubView, unfollowAuthorButton, progressBar);
    }
    // getResourceName yields the full package:type/name of the failing id, for example the
    // footer_bar resource when the footer include is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

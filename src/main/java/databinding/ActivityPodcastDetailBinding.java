/*
 * Inflates activity_podcast_detail, looks up its four child views by ID and holds them as fields.
 * The mini player is held as a nested BodyBinding rather than a single view. bind throws
 * NullPointerException with the resource name when any view is absent, so each field is non-null
 * once the object exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BodyBinding;

import sk.norlanix.android.reader.R;

/**
 * Binding for R.layout.activity_podcast_detail (PodcastDetailActivity): podcast image, title and
 * play button above the episode list, and the mini player at the bottom.
 */
public final class ActivityPodcastDetailBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView podcastImageView;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final Button playButton;

  /**
   * The binding of the included mini player layout, made by BodyBinding.bind on its container.
   */
  @NonNull
  public final BodyBinding podcastMiniPlayer;

  private ActivityPodcastDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView podcastImageView,
      @NonNull TextView podcastTitle, @NonNull Button playButton, @NonNull BodyBinding podcastMiniPlayer) {
    this.rootView = rootView;
    this.podcastImageView = podcastImageView;
    this.podcastTitle = podcastTitle;
    this.playButton = playButton;
    this.podcastMiniPlayer = podcastMiniPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller has to place the root
    // itself.
    return bind(inflater.inflate(R.layout.activity_podcast_detail, null, false));
  }

  @NonNull
  public static ActivityPodcastDetailBinding bind(@NonNull View rootView) {
    // The casts assume the view types of the layout: the root must be a LinearLayout, and any
    // other type throws ClassCastException.
    return new ActivityPodcastDetailBinding((LinearLayout) rootView,
        (ImageView) find(rootView, R.id.podcast_image_view), (TextView) find(rootView, R.id.podcast_title_text),
        (Button) find(rootView, R.id.play_button), BodyBinding.bind(find(rootView, R.id.podcast_mini_player)));
  }

  /**
   * Shared lookup that searches the descendants of rootView for the ID.
   */
  private static View find(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the full resource name of the missing ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

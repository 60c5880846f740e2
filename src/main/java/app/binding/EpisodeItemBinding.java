/*
 * Binds an episode row with eighteen required child views. Unlike the labeled-block bind of the
 * other bindings, it looks them up in the constructor through one helper. bind casts the root and
 * calls the constructor, and each of the constructor's assignments calls find. find returns the
 * view or throws a NullPointerException naming the id. Fields are filled in the order of the
 * assignments, so when several views are absent the first one assigned is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

/**
 * Binding for R.layout.item_episode: one podcast episode row, used by the episode list
 * (EpisodeViewHolder) and the recent-episodes header (RecentEpisodesHolder).
 */
public final class EpisodeItemBinding implements ViewBinding {
  /**
   * Public here, unlike the private root of the other bindings, so callers can read it directly as
   * well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView podcastText;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView episodeDateTextView;

  @NonNull
  public final TextView episodeDescTextView;

  @NonNull
  public final ImageView playEpisodeButton;

  @NonNull
  public final ImageView playEpisodeToldoButton;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final TextView episodeToldoDuration;

  @NonNull
  public final TextView episodeToldoPremiumTextView;

  /**
   * Typed as plain View, like playingRemainPosition and episodePlaybackFinished, so no widget
   * class is required at these ids.
   */
  @NonNull
  public final View episodePlaybackPending;

  @NonNull
  public final TextView playingRemainTimeLabel;

  @NonNull
  public final View playingRemainPosition;

  @NonNull
  public final View episodePlaybackFinished;

  @NonNull
  public final ImageView episodeDownload;

  @NonNull
  public final ImageView episodeDownloading;

  @NonNull
  public final ImageView episodeDownloaded;

  /**
   * A throw from any find aborts construction, so no instance ever exists with some fields unset.
   */
  private EpisodeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.image = find(rootView, R.id.episode_image);
    this.title = find(rootView, R.id.episode_row_title);
    this.podcastText = find(rootView, R.id.episode_podcast_text);
    this.episodeTitle = find(rootView, R.id.episode_title);
    this.episodeDateTextView = find(rootView, R.id.episode_date);
    this.episodeDescTextView = find(rootView, R.id.episode_desc);
    this.playEpisodeButton = find(rootView, R.id.play_episode_button);
    this.playEpisodeToldoButton = find(rootView, R.id.play_episode_toldo_button);
    this.episodeDuration = find(rootView, R.id.episode_duration);
    this.episodeToldoDuration = find(rootView, R.id.episode_toldo_duration);
    this.episodeToldoPremiumTextView = find(rootView, R.id.episode_toldo_premium);
    this.episodePlaybackPending = find(rootView, R.id.episode_playback_pending);
    this.playingRemainTimeLabel = find(rootView, R.id.playing_remain_time_label);
    this.playingRemainPosition = find(rootView, R.id.playing_remain_position);
    this.episodePlaybackFinished = find(rootView, R.id.episode_playback_finished);
    this.episodeDownload = find(rootView, R.id.episode_download);
    this.episodeDownloading = find(rootView, R.id.episode_downloading);
    this.episodeDownloaded = find(rootView, R.id.episode_downloaded);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any child
    // lookup.
    return new EpisodeItemBinding((LinearLayout) rootView);
  }

  /**
   * T is inferred from the assignment target, so the check against the field type happens at the
   * caller. A view of another class throws ClassCastException there, while a missing view throws
   * here with the package-qualified resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

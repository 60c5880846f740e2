/*
 * Binds R.layout.player, a CoordinatorLayout holding a header include and a JWPlayerView. inflate
 * inflates the layout and passes the root to bind. bind wraps the header through HeaderBinding,
 * takes the layout field from the root itself and finds the player view by ID. It throws
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jwplayer.pub.view.JWPlayerView;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the HeaderBinding built from the view with ID included_header.
   */
  @NonNull
  public final HeaderBinding toolbar;

  /**
   * The same object as rootView, exposed publicly.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final JWPlayerView playerView;

  private PlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding toolbar,
      @NonNull CoordinatorLayout layout, @NonNull JWPlayerView playerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layout = layout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; a caller passing attachToParent true must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that after a break it names the missing view.
    int id;
    missingId: {
      View toolbar;
      // The header is included under included_header, as in the other layouts that include it,
      // so the Toolbar inside it keeps the id toolbar.
      id = R.id.included_header;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

      // Comes from the root, so it cannot be missing. A root that is not a CoordinatorLayout
      // throws here, before the player view lookup.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.player_view;
      // Cast to the JW Player view type; a different view under player_view throws
      // ClassCastException.
      JWPlayerView playerView = (JWPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new PlayerBinding((CoordinatorLayout) rootView, binding_toolbar, layout, playerView);
    }
    // Example: without player_view, id still holds R.id.player_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

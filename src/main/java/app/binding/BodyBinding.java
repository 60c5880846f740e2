/*
 * Binds a mini-player layout: an image, an animation image, two titles and a close button under a
 * LinearLayout root that is also exposed as container. bind casts the root first, then looks up
 * the five children in order, and builds the binding only when all of them exist. The first
 * missing child ends the search with a NullPointerException naming its id.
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

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

/**
 * Typed views of R.layout.mini_player, the podcast mini player at the foot of a screen. The
 * container is the root, which stays hidden while no episode plays.
 */
public final class BodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView. No separate container child is looked up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView barsAnimation;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final MaterialButton closeButton;

  private BodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView image, @NonNull ImageView barsAnimation, @NonNull TextView channelTitle,
      @NonNull TextView episodeTitle, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.barsAnimation = barsAnimation;
    this.channelTitle = channelTitle;
    this.episodeTitle = episodeTitle;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated view, not parent, must reach bind, which is why attaching is done separately.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing-view check.
      LinearLayout container = (LinearLayout) rootView;
      // The order of the checks decides which id is reported when several are absent: image first,
      // closeButton last.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.barsAnimation;
      ImageView barsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (barsAnimation == null) {
        break missingId;
      }
      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }
      id = R.id.episodeTitle;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      return new BodyBinding((LinearLayout) rootView, container, image, barsAnimation, channelTitle,
          episodeTitle, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already inflated item_detail_video view: bind finds the ImageView by its id and keeps
 * it beside the root, which getRoot returns.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding for item_detail_video, the preview image of a video in a minute entry.
 */
public final class VideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView video;

  private VideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // A missing view fails at once with a NullPointerException naming the id's resource name, not
    // with a null field later.
    int id = R.id.video;
    ImageView video = ViewBindings.findChildViewById(rootView, id);
    if (video == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new VideoBinding((FrameLayout) rootView, video);
  }
}

/*
 * Binds R.layout.photo, a FrameLayout holding a caption text view, a divider and a PhotoView from
 * the photoview library. inflate inflates the layout and passes the root to bind. bind looks up
 * the three views by ID in order. It throws NullPointerException naming the first missing ID, or
 * returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionView;

  /**
   * Kept as a plain View, so any view type under the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PhotoView photoView;

  private PhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView captionView,
      @NonNull View divider, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.captionView = captionView;
    this.divider = divider;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception reports the view that was missing.
    int id;
    missingId: {
      id = R.id.captionView;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so this lookup can fail only by being absent, not by having the wrong type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The PhotoView uses the snake-case ID photo_view, unlike the other two IDs.
      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after every view was found.
      return new PhotoBinding((FrameLayout) rootView, captionView, divider, photoView);
    }
    // Turns the numeric ID into its resource name; for example, a missing captionView is reported
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

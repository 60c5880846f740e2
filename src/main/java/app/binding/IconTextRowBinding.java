/*
 * Binds the podcast_item layout: a LinearLayout root holding an ImageView, a TextView and a nested
 * LinearLayout found by podcast_container. inflate builds the row and passes it to bind, which
 * resolves the three ids in order and throws with the name of the first missing one.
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

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView podcastImageView;

  @NonNull
  public final TextView textView;

  /**
   * Found by its own id, so unlike rootView it is a descendant LinearLayout, not an alias of the
   * root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private IconTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView podcastImageView,
      @NonNull TextView textView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.podcastImageView = podcastImageView;
    this.textView = textView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so parent only supplies layout params. With attachToParent
    // true the row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.podcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.podcast_image;
      // The lookup is generic and casts to the declared type at assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-view path.
      ImageView podcastImageView = ViewBindings.findChildViewById(rootView, id);
      if (podcastImageView == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.podcast_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // All three children were found; the root itself must be a LinearLayout for this cast to
      // succeed.
      return new IconTextRowBinding((LinearLayout) rootView, podcastImageView, textView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives one most-read row typed access to its five child views: the position number, image, video
 * icon container, title and view count. inflate creates the row from R.layout.most_read_item and
 * delegates to bind. bind resolves the children in declaration order and throws a
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for most_read_item, one row of the most-read lists.
 */
public final class MostReadItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout videoIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  private MostReadItemBinding(@NonNull LinearLayout rootView, @NonNull TextView position, @NonNull ImageView image, @NonNull LinearLayout videoIcon, @NonNull TextView title, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.position = position;
    this.image = image;
    this.videoIcon = videoIcon;
    this.title = title;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MostReadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row itself; the optional addView
    // below then attaches it.
    View root = inflater.inflate(R.layout.most_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MostReadItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that after any break it still identifies the view that
    // failed. If only view_count is absent, the four earlier lookups succeed and the message names
    // view_count.
    missingId: {
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_icon;
      LinearLayout videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's top view is not a LinearLayout.
      return new MostReadItemBinding((LinearLayout) rootView, position, image, videoIcon, title, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.image_item: a ConstraintLayout root with a title text view, an icon and a
 * subtitle text view. inflate inflates the layout and passes the root to bind. bind looks the
 * three views up by their item-prefixed IDs in a fixed order. It throws NullPointerException
 * naming the first ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching happens only through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.itemTitleView;
      // The title is looked up before the icon, so if both are missing, only itemTitleView is
      // reported.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.itemIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemSubtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all three views were found; another
      // root type throws ClassCastException.
      return new ImageItemBinding((ConstraintLayout) rootView, titleView, iconView, subtitleView);
    }
    // Only reached through a break; the resource name of id, for example itemSubtitleView, goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

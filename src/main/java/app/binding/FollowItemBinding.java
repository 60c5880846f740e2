/*
 * Gives typed access to four child views of a follow_item layout: a photo and a title, plus name
 * and job description texts. inflate() creates the layout and delegates to bind(). bind() finds
 * each view by ID under the root and fails with a NullPointerException naming the first missing
 * one. The binding does not change once built.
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
 * Typed views of R.layout.follow_item: a followed item (photo, title) in the followed feed, and a
 * header row (nameText, jobDescriptionText) in the follow settings.
 */
public final class FollowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView jobDescriptionText;

  private FollowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull TextView title, @NonNull TextView nameText, @NonNull TextView jobDescriptionText) {
    this.rootView = rootView;
    this.photo = photo;
    this.title = title;
    this.nameText = nameText;
    this.jobDescriptionText = jobDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item itself, not the parent. Attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if photo and title are found but name_text is absent, id holds R.id.name_text
    // at the break. The message then reads "Missing required view with ID: " followed by its full
    // resource name from getResourceName. All four views are required, so a layout lacking any of
    // them cannot be bound.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.job_description_text;
      TextView jobDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionText == null) {
        break missingId;
      }

      return new FollowItemBinding((LinearLayout) rootView, photo, title, nameText, jobDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

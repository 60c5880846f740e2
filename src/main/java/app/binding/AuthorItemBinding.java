/*
 * Gives typed access to the photo and two text views of an author row under a LinearLayout root.
 * bind finds each child by id in order and throws a NullPointerException with the resource name of
 * the first one missing. inflate creates the row and delegates to bind.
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
 * Typed views of R.layout.author_item, one author of the explore row: photo, name and job.
 */
public final class AuthorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView job;

  private AuthorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull TextView name, @NonNull TextView job) {
    this.rootView = rootView;
    this.photo = photo;
    this.name = name;
    this.job = job;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      // findChildViewById is generic, so the target type comes from the variable and no cast is
      // written. A view of another class still throws ClassCastException at the assignment.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      return new AuthorItemBinding((LinearLayout) rootView, photo, name, job);
    }
    // Reached only by a break, so id is always the first absent view among photo, name and job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a gallery screen's name, description and author texts and its
 * RecyclerView, under a LinearLayout root. inflate() creates the layout and passes it to bind().
 * bind() resolves the four views by ID in that order and either builds the binding or throws
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_gallery: a gallery's name, description and author above its
 * thumbnail grid.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView authorTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.descriptionTextView = descriptionTextView;
    this.authorTextView = authorTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the LinearLayout root that bind()
    // needs. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      // The RecyclerView is checked last, so a layout missing both it and a text view reports the
      // text view's ID.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The binding holds no adapter or other state of its own; the
      // caller configures recyclerView.
      return new FragmentGalleryBinding((LinearLayout) rootView, nameTextView, descriptionTextView,
          authorTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

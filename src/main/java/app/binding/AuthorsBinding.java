/*
 * Binds a horizontally scrolling layout whose single required child is a LinearLayout container.
 * bind checks that child by id and throws a NullPointerException naming it when absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

/**
 * Typed views of R.layout.authors, the explore row of recommended authors; container holds one
 * AuthorItemBinding per author.
 */
public final class AuthorsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * A HorizontalScrollView accepts only one direct child, so scrolled content goes into this
   * LinearLayout rather than into getRoot.
   */
  @NonNull
  public final LinearLayout container;

  private AuthorsBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView, unlike the LinearLayout roots of the other
      // bindings. Any other root type throws ClassCastException.
      return new AuthorsBinding((HorizontalScrollView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

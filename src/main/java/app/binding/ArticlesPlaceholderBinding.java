/*
 * Binds a placeholder layout whose root doubles as its container and holds two clickable views
 * kept as plain Views. bind looks up both children by id and throws a NullPointerException naming
 * the first one missing.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding for articles_placeholder, the last card of the minute row that leads to the whole feed.
 */
public final class ArticlesPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind passes the cast rootView for both, so container and getRoot
   * always return one view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed only as View, so any view class in the layout binds here without a cast.
   */
  @NonNull
  public final View button;

  @NonNull
  public final View showMoreButton;

  private ArticlesPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View button, @NonNull View showMoreButton) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.showMoreButton = showMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.articles_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      View showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      // The root is cast twice to LinearLayout. A different root type throws ClassCastException
      // here, after both lookups have succeeded.
      return new ArticlesPlaceholderBinding((LinearLayout) rootView, (LinearLayout) rootView, button, showMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

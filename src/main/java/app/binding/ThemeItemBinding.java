/*
 * Wraps the horizontally scrolling topic row and exposes the LinearLayout that holds its buttons.
 * inflate builds R.layout.theme_item and passes the root to bind. bind finds themes beneath that
 * root or throws naming that id.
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
 * Typed views of R.layout.theme_item, the explore row of topic buttons; themes holds the buttons.
 */
public final class ThemeItemBinding implements ViewBinding {
  /**
   * The root itself is the scroll container; callers reach it through getRoot.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout themes;

  private ThemeItemBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout themes) {
    this.rootView = rootView;
    this.themes = themes;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the scroll row rather than parent; addView attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only sends a failure to the shared error path after it.
    missingId: {
      id = R.id.themes;
      LinearLayout themes = ViewBindings.findChildViewById(rootView, id);
      if (themes == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the top view is a HorizontalScrollView.
      return new ThemeItemBinding((HorizontalScrollView) rootView, themes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

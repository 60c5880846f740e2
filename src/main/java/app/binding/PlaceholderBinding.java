/*
 * Wraps the placeholder row's root, the only view it exposes, with no child lookups. inflate
 * creates the row and passes it to bind, which only casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.norlanix.android.reader.R;

/**
 * Binding for R.layout.item_placeholder: an empty placeholder row.
 */
public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the returned view the row itself; attaching happens afterwards, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a FrameLayout throws ClassCastException.
    return new PlaceholderBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps an item_loading layout whose FrameLayout root has no child views read, so bind() just
 * casts the root and does no ID lookups.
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
 * Binding for R.layout.item_loading: a loading row that shows a progress bar.
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind() receives the FrameLayout itself. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new LoadingBinding((FrameLayout) rootView);
  }
}

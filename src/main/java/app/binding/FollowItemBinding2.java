/*
 * Wraps a follow_item_blank layout whose FrameLayout root has no child views read, so bind() only
 * casts the root and performs no ID lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for follow_item_blank: a root with no child views.
 */
public final class FollowItemBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FollowItemBinding2(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind() receives the new FrameLayout. bind() throws
    // ClassCastException if the root is another type.
    View root = inflater.inflate(R.layout.follow_item_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemBinding2 bind(@NonNull View rootView) {
    return new FollowItemBinding2((FrameLayout) rootView);
  }
}

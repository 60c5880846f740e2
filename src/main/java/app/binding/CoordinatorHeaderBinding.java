/*
 * Binds layout_coordinator_header, a CoordinatorLayout root with one included header wrapped in a
 * HeaderBinding. Only included_header is looked up. coordinatorLayout is the root view itself, so
 * it and getRoot return the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HeaderBinding includedHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private CoordinatorHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HeaderBinding includedHeader, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the result stays detached and its root layout
   * attributes are not applied.
   */
  @NonNull
  public static CoordinatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coordinator_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.included_header;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Any exception thrown by HeaderBinding.bind passes straight out of bind; only a null lookup
      // reaches the resource-name error.
      HeaderBinding binding_includedHeader = HeaderBinding.bind(includedHeader);

      // The child lookup skips the root, so the root is cast rather than searched for. A root that
      // is not a CoordinatorLayout throws a ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new CoordinatorHeaderBinding((CoordinatorLayout) rootView, binding_includedHeader,
          coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

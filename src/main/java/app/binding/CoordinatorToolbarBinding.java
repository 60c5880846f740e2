/*
 * Binds layout_coordinator_toolbar, a CoordinatorLayout root with two includes. The one with ID
 * toolbar is wrapped as a ToolbarBinding, and the one with ID included_footer is wrapped as a
 * BodyBinding. Neither raw include view is kept; only the nested bindings are stored.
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

public final class CoordinatorToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding includedToolbar;

  /**
   * Holds the BodyBinding of included_footer.
   */
  @NonNull
  public final BodyBinding podcastMiniPlayer;

  private CoordinatorToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding includedToolbar, @NonNull BodyBinding podcastMiniPlayer) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.podcastMiniPlayer = podcastMiniPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coordinator_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The toolbar include keeps the id toolbar that BindingActivity looks up, and is bound as a
      // ToolbarBinding.
      id = R.id.toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includedToolbar = ToolbarBinding.bind(includedToolbar);

      // Reached only after the toolbar binding is built, so a missing footer is reported only when
      // toolbar is present.
      id = R.id.included_footer;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      BodyBinding binding_includedFooter = BodyBinding.bind(includedFooter);

      // The CoordinatorLayout cast happens last, after both nested bindings exist. A root of
      // another type fails with a ClassCastException instead of the missing-view message.
      return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, binding_includedToolbar,
          binding_includedFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_toolbar_container layout, a CoordinatorLayout root with an included toolbar
 * layout, a ViewStub and a ProgressBar. inflate ends in bind, which finds the include by
 * R.id.toolbar and wraps it in ToolbarBinding, then reuses the root as container. It then finds
 * the stub and the progress bar, and reports the first missing id by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included layout, found by R.id.toolbar and built by
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includedLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final ProgressBar progressBar;

  private ToolbarContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding includedLayout, @NonNull CoordinatorLayout container,
      @NonNull ViewStub stubView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.container = container;
    this.stubView = stubView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_toolbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception from ToolbarBinding.bind leaves here
      // before stub_top and progress_bar are checked.
      ToolbarBinding binding_includedLayout = ToolbarBinding.bind(includedLayout);

      // Alias of the root, with no id and no null check.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // The stub field is bound from R.id.stub_top. Once the stub is inflated it leaves the
      // hierarchy, and this reference then points at a detached view.
      id = R.id.stub_top;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ToolbarContainerBinding((CoordinatorLayout) rootView, binding_includedLayout,
          container, stubView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.pager2, a CoordinatorLayout holding a search-bar include, a view stub and a
 * ViewPager2. inflate inflates the layout and passes the root to bind. bind resolves the three
 * children by ID in order and wraps the include through SearchBarBinding. It throws
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built from the view with ID toolbar, passed to SearchBarBinding.bind.
   */
  @NonNull
  public final SearchBarBinding appBar;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ViewPager2 pager;

  private PagerBinding2(@NonNull CoordinatorLayout rootView, @NonNull SearchBarBinding appBar,
      @NonNull ViewStub stub, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stub = stub;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; addView does when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding2 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the missing view.
    int id;
    missingId: {
      View appBar;
      // The include is found under toolbar, so the search-bar binding is built only after that
      // view exists.
      id = R.id.toolbar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      SearchBarBinding binding_appBar = SearchBarBinding.bind(appBar);

      id = R.id.stub;
      ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only if all three views were found; the root must be a CoordinatorLayout or this
      // cast throws.
      return new PagerBinding2((CoordinatorLayout) rootView, binding_appBar, stub, pager);
    }
    // Reached only through a break; for example, a missing pager is reported by the resource name
    // of R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

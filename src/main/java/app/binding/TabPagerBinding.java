/*
 * Binds R.layout.tab_pager, a CoordinatorLayout holding a tab-bar include and a ViewPager2.
 * inflate inflates the layout and passes the root to bind. bind wraps the include through
 * TabBarBinding and finds the pager by ID. It throws NullPointerException naming the first ID not
 * found. Only the three-argument inflate exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built from the view with ID toolbar, passed to TabBarBinding.bind.
   */
  @NonNull
  public final TabBarBinding appBar;

  @NonNull
  public final ViewPager2 pager;

  private TabPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull TabBarBinding appBar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Holds the current lookup ID, so after a break it names the missing view.
    int id;
    missingId: {
      View appBar;
      id = R.id.toolbar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      TabBarBinding binding_appBar = TabBarBinding.bind(appBar);

      // The pager is found under tabPager, not under the plain pager ID.
      id = R.id.tabPager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast runs only after both lookups succeed.
      return new TabPagerBinding((CoordinatorLayout) rootView, binding_appBar, pager);
    }
    // Example: a missing tabPager is reported by the resource name of R.id.tabPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an app bar already present in a hierarchy and exposes its tab row. There is no inflate, so
 * callers pass the existing AppBarLayout to bind, which finds tab_layout below it or throws naming
 * that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the included layout tab_bar: an app bar holding a tab row.
 */
public final class TabBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private TabBarBinding(@NonNull AppBarLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // A single required view, so the check is inline rather than in a labeled block.
    int id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be an AppBarLayout, or this cast throws ClassCastException.
    return new TabBarBinding((AppBarLayout) rootView, tabLayout);
  }
}

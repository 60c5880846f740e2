package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the included layout header: an app bar holding the screen's toolbar.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /** The search field; null in headers without one (only the search screen's header has it). */
  public final EditText searchNavbar;

  private HeaderBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      EditText searchNavbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchNavbar = searchNavbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    EditText searchNavbar = ViewBindings.findChildViewById(rootView, R.id.search_navbar);
    return new HeaderBinding((AppBarLayout) rootView, toolbar, searchNavbar);
  }
}

/*
 * Wraps an existing toolbar and exposes its title text. bind is the only way in: it finds
 * toolbar_title beneath the given view or throws naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding for the included toolbar layout (layout_toolbar): the toolbar and its title, bound from
 * an already inflated view.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView title;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The field is called title, but the view's id is toolbar_title.
    int id = R.id.toolbar_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must itself be the Toolbar, not a parent of it.
    return new ToolbarBinding((Toolbar) rootView, title);
  }
}

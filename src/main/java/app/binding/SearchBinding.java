/*
 * Gives the search row typed access to its search field. inflate builds the row and passes its
 * root to bind. bind needs only one lookup, so it checks inline instead of through a labeled
 * block, and it throws naming search_field when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_search: a list row holding a search field, bound by SearchViewHolder.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchField;

  private SearchBinding(@NonNull FrameLayout rootView, @NonNull TextView searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row and not parent; the addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // searchField is typed TextView, so any TextView subclass with this id, an EditText for
    // instance, also binds.
    int id = R.id.search_field;
    TextView searchField = ViewBindings.findChildViewById(rootView, id);
    if (searchField == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root requires the row's top view to be a FrameLayout.
    return new SearchBinding((FrameLayout) rootView, searchField);
  }
}

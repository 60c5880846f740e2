/*
 * Binds layout_recycler_refresh, where a SwipeRefreshLayout root holds two ViewStubs and a
 * RecyclerView. bind finds the three children by ID and takes the root itself as swipeRefresh, so
 * getRoot and swipeRefresh return the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field keeps pointing at the stub. After the stub is inflated it leaves the hierarchy, and
   * the inflated view is returned by ViewStub.inflate, not reached through this field.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter order is emptyStub, loadingStub, recyclerView, swipeRefresh. The two ViewStubs share
   * a type, so swapping them compiles.
   */
  private RecyclerRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull ViewStub loadingStub,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.recyclerView = recyclerView;
    this.loadingStub = loadingStub;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_stub;
      ViewStub emptyStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.loading_stub;
      ViewStub loadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the SwipeRefreshLayout is obtained by casting
      // rootView instead of by ID, and no null check is needed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new RecyclerRefreshBinding((SwipeRefreshLayout) rootView, emptyStub, loadingStub,
          recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up the included header, a divider, a ViewPager2 and a placeholder view below a
 * CoordinatorLayout root and stores them for direct access. The header is wrapped by
 * HeaderBinding.bind right after it is found, before the other three lookups. If any lookup
 * returns null, bind stops and reports that ID by resource name.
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
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for layout_pager_coordinator: a header sub-binding, a divider, a ViewPager2 and a
 * loading placeholder.
 */
public final class PagerCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HeaderBinding includedHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Filled from the child with ID image_place_holder and kept as a plain View, so no cast applies.
   */
  @NonNull
  public final View imagePlaceHolder;

  private PagerCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HeaderBinding includedHeader, @NonNull View divider, @NonNull ViewPager2 pager,
      @NonNull View imagePlaceHolder) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.divider = divider;
    this.pager = pager;
    this.imagePlaceHolder = imagePlaceHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to add the root to a container.
   */
  @NonNull
  public static PagerCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pager_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerCoordinatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.included_header;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // An exception from HeaderBinding.bind ends bind at once and is not converted into the
      // missing-view message.
      HeaderBinding binding_includedHeader = HeaderBinding.bind(includedHeader);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      // A child with ID pager that is not a ViewPager2 throws a ClassCastException here.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.image_place_holder;
      View imagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceHolder == null) {
        break missingId;
      }

      // divider and imagePlaceHolder are both View, so their order in this call must match the
      // constructor or they are silently swapped.
      return new PagerCoordinatorBinding((CoordinatorLayout) rootView, binding_includedHeader,
          divider, pager, imagePlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps activity_pager, rooted at a CoordinatorLayout, and exposes a tab bar
 * sub-binding, a ProgressBar and a ViewPager2. bind finds the included bar under id header_bar,
 * binds it with PagerStateBinding, then checks progress_bar and pager. It throws a
 * NullPointerException naming the first missing id. contentLayout is the root cast directly, so it
 * is the same object getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import sk.norlanix.android.reader.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the view whose id is header_bar, so code that searches the layout for this bar must
   * use that id.
   */
  @NonNull
  public final PagerStateBinding tabBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 pager;

  private PagerBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final PagerStateBinding tabBar, @NonNull final CoordinatorLayout contentLayout,
      @NonNull final ProgressBar progressBar, @NonNull final ViewPager2 pager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form that returns a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the root CoordinatorLayout is returned; the manual addView
    // requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PagerBinding.bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup leaves id naming that lookup; for example, if only pager is missing,
    // the message names pager.
    missingId: {
      id = R.id.header_bar;
      final View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      // PagerStateBinding is built before the progress bar and pager lookups, so anything it throws comes
      // first.
      final PagerStateBinding binding_tabBar = PagerStateBinding.bind(tabBar);
      // Lookups cover only descendants, so contentLayout is not searched for. It is the root
      // itself, and contentLayout and rootView point to one CoordinatorLayout.
      final CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.pager;
      final ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The pager and progress bar must both be descendants of the root; neither can be the root itself.
      return new PagerBinding((CoordinatorLayout) rootView, binding_tabBar, contentLayout, progressBar,
          pager);
    }
    // Reached only by a break, and converts the failing id into its full resource name for the
    // exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

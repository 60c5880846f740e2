/*
 * Wraps an app bar that is already part of an inflated hierarchy and exposes its title text and
 * tab row as typed fields. Only bind exists, so callers pass in an AppBarLayout they already hold.
 * bind looks up title_tv, then tab_layout, and throws naming whichever is absent first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import sk.norlanix.android.reader.R;

/**
 * Binding for R.layout.page_pager_state, the app bar of PagerBinding: a toolbar with a title and
 * the tab row of the pager.
 */
public final class PagerStateBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TabLayout tabLayout;

  private PagerStateBinding(@NonNull AppBarLayout rootView, @NonNull TextView titleTv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be an AppBarLayout, and both ids are searched beneath it, not on it.
   */
  @NonNull
  public static PagerStateBinding bind(@NonNull View rootView) {
    int id;
    // If title_tv is missing, the block is left with id still set to R.id.title_tv, and tab_layout
    // is never searched.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new PagerStateBinding((AppBarLayout) rootView, titleTv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the "my" tab layout so callers never look them up by id.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then hands the root to bind. bind looks up each required child by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. The root view must be a
 * LinearLayout, because bind casts it to one.
 */
package sk.norlanix.android.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabBarBinding;

import sk.norlanix.android.reader.R;

/**
 * Typed views of R.layout.fragment_my_sme, the "my" tab: a tab row, the login prompt stub and the
 * pager of its pages.
 */
public final class FragmentMySmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBarBinding tabBar;

  @NonNull
  public final ViewStub infoContainer;

  @NonNull
  public final ViewPager2 pager;

  private FragmentMySmeBinding(@NonNull LinearLayout rootView, @NonNull TabBarBinding tabBar,
      @NonNull ViewStub infoContainer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.infoContainer = infoContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps the returned view
    // as the layout root. When attachToParent is true, parent must be non-null despite @Nullable,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_sme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySmeBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this labeled block jumps to the throw below, with id still holding the last
    // id looked up. For example, a missing pager leaves id equal to R.id.pager, and the message
    // names that id.
    missingId: {
      id = R.id.tab_bar;
      View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      // The tab row is an included layout, so it is wrapped by its own generated binding before
      // the next lookup.
      TabBarBinding binding_tabBar = TabBarBinding.bind(tabBar);

      id = R.id.info_container;
      ViewStub infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other root throws a
      // ClassCastException.
      return new FragmentMySmeBinding((LinearLayout) rootView, binding_tabBar, infoContainer, pager);
    }
    // The numeric id is turned into its resource name, so the exception shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

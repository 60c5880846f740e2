/*
 * Binds the activity_article_detail layout, a CoordinatorLayout root with two included
 * sub-layouts, a bottom navigation bar, two ViewStubs and a ViewPager2. The two includes are
 * exposed as their own binding objects. inflate ends in bind, which finds each child by id in
 * order. For each include it finds the include's root view and hands it to that binding's own
 * bind, so any exception from a nested bind leaves this method before later ids are checked.
 * container is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the view with id app_bar, not a raw View.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Nested BodyBinding built from the view with id podcast_mini_player.
   */
  @NonNull
  public final BodyBinding body;

  /**
   * After a ViewStub is inflated it is removed from the hierarchy, so this field and stubBottom
   * then point at detached views.
   */
  @NonNull
  public final ViewStub stubTop;

  @NonNull
  public final ViewStub stubBottom;

  @NonNull
  public final ViewPager2 viewPager;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull BottomNavigationView bottomMenu, @NonNull CoordinatorLayout container,
      @NonNull BodyBinding body, @NonNull ViewStub stubTop, @NonNull ViewStub stubBottom,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomMenu = bottomMenu;
    this.container = container;
    this.body = body;
    this.stubTop = stubTop;
    this.stubBottom = stubBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against any
    // container and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include has its own id, so R.id.toolbar stays the id of the Toolbar inside it.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found, so any exception from it surfaces
      // before bottom_menu is looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottom_menu;
      BottomNavigationView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // Alias of the root, with no id lookup and no null check.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.podcast_mini_player;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      BodyBinding binding_body = BodyBinding.bind(body);

      id = R.id.stub_top;
      ViewStub stubTop = ViewBindings.findChildViewById(rootView, id);
      if (stubTop == null) {
        break missingId;
      }

      id = R.id.stub_bottom;
      ViewStub stubBottom = ViewBindings.findChildViewById(rootView, id);
      if (stubBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded; the two includes are passed as their bindings, not as the raw
      // views found above.
      return new MainActivityBinding((CoordinatorLayout) rootView, binding_appBar, bottomMenu,
          container, binding_body, stubTop, stubBottom, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

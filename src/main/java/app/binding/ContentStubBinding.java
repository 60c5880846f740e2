/*
 * Inflates or wraps activity_content_stub, rooted at a CoordinatorLayout, and exposes an app bar
 * sub-binding, a footer sub-binding, a ViewStub and a ProgressBar. Included layouts are found by
 * id and handed to their own bind methods, so each nested binding checks its own children and can
 * throw before the outer lookups finish. contentLayout is not looked up: it is the root itself, so
 * it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

public final class ContentStubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLogoBinding headerBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final BodyBinding footerBar;

  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final ProgressBar progressBar;

  private ContentStubBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLogoBinding headerBar, @NonNull final CoordinatorLayout contentLayout,
      @NonNull final BodyBinding footerBar, @NonNull final ViewStub stubView,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.contentLayout = contentLayout;
    this.footerBar = footerBar;
    this.stubView = stubView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStubBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStubBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the CoordinatorLayout is returned instead of parent. Attaching
    // is then done by addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_content_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ContentStubBinding.bind(root);
  }

  @NonNull
  public static ContentStubBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header_bar;
      final View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found. A child missing inside the
      // included app bar therefore surfaces as that binding's exception before footer_bar,
      // stub_view or progress_bar is checked.
      final AppBarLogoBinding binding_headerBar = AppBarLogoBinding.bind(headerBar);
      // findChildViewById searches only descendants, so the root cannot be found by its own id. It
      // is cast directly instead, which makes contentLayout and rootView one object.
      final CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      id = R.id.footer_bar;
      final View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      final BodyBinding binding_footerBar = BodyBinding.bind(footerBar);
      id = R.id.stub_view;
      // Once a ViewStub is inflated, it removes itself from the hierarchy, so after that this
      // field refers to a detached view.
      final ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ContentStubBinding((CoordinatorLayout) rootView, binding_headerBar, contentLayout,
          binding_footerBar, stubView, progressBar);
    }
    // Reached only through a break, with id naming the first view not found in the outer layout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

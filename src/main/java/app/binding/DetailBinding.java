/*
 * Binds R.layout.detail, whose root is a CoordinatorLayout. It keeps typed references to an
 * app-bar include, a text view, an errorState include and a view stub. inflate inflates the layout
 * and hands the root to bind. bind resolves the children by ID in order and wraps the two includes
 * in their own bindings. It throws NullPointerException naming the first missing ID. The container
 * field is not looked up at all: it is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLogoBinding appBar;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FooterBinding errorState;

  @NonNull
  public final ViewStub stub;

  private DetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLogoBinding appBar,
      @NonNull CoordinatorLayout container, @NonNull TextView titleView,
      @NonNull FooterBinding errorState, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.titleView = titleView;
    this.errorState = errorState;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. A caller passing attachToParent true must also pass a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; on a break it names the missing view in the exception.
    int id;
    missingId: {
      View appBar;
      // The include has its own id, so R.id.toolbar stays the id of the Toolbar inside it.
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarLogoBinding binding_appBar = AppBarLogoBinding.bind(appBar);

      // Taken from the root instead of a lookup, so it can never be missing. If the root is not a
      // CoordinatorLayout, this cast throws before the remaining lookups run.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // The titleView field is filled from the view with ID statusView.
      id = R.id.statusView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // The errorState include is wrapped by FooterBinding, and that binding becomes the
      // errorState field.
      FooterBinding binding_errorState = FooterBinding.bind(errorState);

      id = R.id.stub;
      ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // Arguments follow constructor order, with container being the same cast root passed first.
      return new DetailBinding((CoordinatorLayout) rootView, binding_appBar, container, titleView,
          binding_errorState, stub);
    }
    // Example: a layout without the stub ID reaches here with id equal to R.id.stub, so the
    // message ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

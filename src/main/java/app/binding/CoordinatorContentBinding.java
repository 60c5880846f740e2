/*
 * Binds layout_coordinator: a CoordinatorLayout root with an included header and footer, a
 * ViewStub and a progress bar. bind wraps each include in its own binding class as soon as it is
 * found. The root itself is stored twice, as rootView and as coordinatorLayout. The one-argument
 * inflate gives a detached tree.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding includedHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the BodyBinding built from the child with ID included_footer.
   */
  @NonNull
  public final BodyBinding podcastMiniPlayer;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ProgressBar progressBar;

  private CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarBinding includedHeader, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull BodyBinding podcastMiniPlayer, @NonNull ViewStub stub,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.podcastMiniPlayer = podcastMiniPlayer;
    this.stub = stub;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach. The root's layout attributes then
   * have no parent to build layout params from, and the result is not added anywhere.
   */
  @NonNull
  public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.included_header;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      AppBarBinding binding_includedHeader = AppBarBinding.bind(includedHeader);

      // findChildViewById does not match rootView itself, so the root is taken by a cast, which
      // needs no null check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.included_footer;
      View podcastMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (podcastMiniPlayer == null) {
        break missingId;
      }
      // The raw view is named podcastMiniPlayer here, but the constructor stores the BodyBinding
      // made from it.
      BodyBinding binding_includedFooter = BodyBinding.bind(podcastMiniPlayer);

      id = R.id.stub;
      ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CoordinatorContentBinding((CoordinatorLayout) rootView, binding_includedHeader,
          coordinatorLayout, binding_includedFooter, stub, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

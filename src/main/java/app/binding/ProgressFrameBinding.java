/*
 * Inflates or wraps activity_progress_frame, rooted at a FrameLayout, and exposes an app bar
 * sub-binding, the root frame as contentFrame, and a ProgressBar. bind binds the included bar
 * found under header_bar with AppBarCoverBinding, then finds the progress indicator under id
 * stub_view. The first missing id is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

public final class ProgressFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarCoverBinding loadingBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressIndicator;

  private ProgressFrameBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppBarCoverBinding loadingBar, @NonNull final FrameLayout contentFrame,
      @NonNull final ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.contentFrame = contentFrame;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself is returned. A true attachToParent requires
    // a non-null parent for addView.
    final View root = inflater.inflate(R.layout.activity_progress_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProgressFrameBinding.bind(root);
  }

  @NonNull
  public static ProgressFrameBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header_bar;
      final View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      // The nested bind runs before the progress indicator lookup, so failures inside the included
      // bar are raised first.
      final AppBarCoverBinding binding_loadingBar = AppBarCoverBinding.bind(loadingBar);
      // The root is used directly because descendant lookups never return it; contentFrame and
      // rootView are the same FrameLayout.
      final FrameLayout contentFrame = (FrameLayout) rootView;
      id = R.id.stub_view;
      // The generic lookup result is cast on assignment, so whatever view carries id stub_view
      // must be a ProgressBar or this line raises ClassCastException.
      final ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root cast is unchecked; a layout whose root is not a FrameLayout fails here after all
      // lookups pass.
      return new ProgressFrameBinding((FrameLayout) rootView, binding_loadingBar, contentFrame,
          progressIndicator);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds frame_content: a LinearLayout root containing a FrameLayout and an included layout that is
 * wrapped in a SingleButtonBinding. inflate creates the tree, and bind checks both children and
 * returns a binding only when each is found. Otherwise the first missing ID is named in a
 * NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of frame_content; getRoot() returns the LinearLayout root.
 */
public final class FrameContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Stores the nested binding built from the included_content child, not the child view.
   */
  @NonNull
  public final SingleButtonBinding includedContent;

  private FrameContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull SingleButtonBinding includedContent) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.includedContent = includedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.frame_container;
      // The FrameLayout cast is checked when the view is found. A view of another type at this ID
      // throws a ClassCastException, not the missing-view error.
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.included_content;
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      SingleButtonBinding binding_includedContent = SingleButtonBinding.bind(includedContent);

      return new FrameContentBinding((LinearLayout) rootView, frameContainer,
          binding_includedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

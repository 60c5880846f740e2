/*
 * Wraps the button layout and exposes its MaterialButton as a typed field. inflate creates the
 * layout and hands the root to bind. bind finds red_button_view below it and throws naming that id
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for red_button: a filled button.
 */
public final class RedButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  private RedButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.red_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block serves only to route a failure to the shared error
    // path after it.
    missingId: {
      id = R.id.red_button_view;
      // A view with this id that is not a MaterialButton fails the cast with ClassCastException
      // instead of reaching the null check.
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The outer view must be a FrameLayout for this cast to succeed.
      return new RedButtonBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view that is itself a MaterialButton, with no children to look up. bind checks for null,
 * casts the view, and stores that same object as both the root and button, so getRoot() and button
 * always refer to one view. There is no inflate here, so callers supply an already inflated
 * button.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private SingleButtonBinding(@NonNull final MaterialButton rootView,
      @NonNull final MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull final View rootView) {
    // An explicit null argument fails here, with the message rootView, before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class raises ClassCastException here.
    final MaterialButton button = (MaterialButton) rootView;

    return new SingleButtonBinding((MaterialButton) rootView, button);
  }
}

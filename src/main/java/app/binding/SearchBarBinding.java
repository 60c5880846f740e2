package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * The bar that PagerBinding2 includes; no view inside it is read, so it binds only its root.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private SearchBarBinding(@NonNull final Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SearchBarBinding((Toolbar) rootView);
  }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included footer bar whose views nothing reads: bind() only.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    return new FooterBinding(rootView);
  }
}

package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the button_include layout, used only through include; its root is a MaterialButton.
 */
public final class ButtonIncludeBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonIncludeBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonIncludeBinding bind(@NonNull View rootView) {
    return new ButtonIncludeBinding((MaterialButton) rootView);
  }
}

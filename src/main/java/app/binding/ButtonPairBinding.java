/*
 * Holds the two buttons and two text views of the layout_button_pair layout under its LinearLayout
 * root, so callers reach them without repeated lookups. inflate builds the view tree and passes it
 * to bind. bind looks up each child by ID and throws if any is absent. Only then does it call the
 * private constructor, so an instance always has every field set.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters are taken as firstButton, firstText, secondText, secondButton, which differs from
   * the field order. The call in bind must follow this order: both texts and both buttons share a
   * type, so a swap would still compile.
   */
  private ButtonPairBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent with attachToRoot false, so parent only supplies layout params and
   * the returned view is the inflated root itself. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_label_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ButtonPairBinding((LinearLayout) rootView, firstButton, firstText, secondText,
          secondButton);
    }
    // getResourceName turns the ID of the first failing lookup into its full name. For example, a
    // missing first_label_text is reported even when second_button is also missing, because the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

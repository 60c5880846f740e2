/*
 * Inflates or wraps the section_buttons layout, whose root is a LinearLayout, and exposes its
 * confirm button, six text labels and footer layout as typed fields. Both inflate and bind end in
 * bind, which looks up each required child by id and stops with a NullPointerException naming the
 * first one not found. A returned instance therefore holds every view. The fields are final and
 * set once by the private constructor, so the references never change after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final LinearLayout footerLayout;

  private ButtonRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton confirmButton, @NonNull final TextView labelOne,
      @NonNull final TextView labelTwo, @NonNull final TextView labelThree,
      @NonNull final TextView labelFour, @NonNull final TextView labelFive,
      @NonNull final TextView labelSix, @NonNull final LinearLayout footerLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot set to false lets the parent supply layout parameters while the
    // call still returns the inflated root rather than the parent. Attachment is then done by
    // hand, so attachToParent may be true only when parent is non-null, because addView is called
    // on it.
    final View root = inflater.inflate(R.layout.section_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ButtonRowBinding.bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path, with id
    // still holding the id being searched. Reaching the return inside the block means all eight
    // views were found.
    missingId: {
      id = R.id.confirm_button;
      final MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.label_one;
      final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.label_two;
      final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.label_three;
      final TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.label_four;
      final TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = R.id.label_five;
      final TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = R.id.label_six;
      final TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout raises
      // ClassCastException here, even after every child was found.
      return new ButtonRowBinding((LinearLayout) rootView, confirmButton, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, footerLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // so a missing confirm_button is reported by that resource name rather than by a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

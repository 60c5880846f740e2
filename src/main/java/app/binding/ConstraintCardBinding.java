/*
 * Binds layout_constraint_card, whose ConstraintLayout root holds an image, three material
 * buttons, a title, a guideline and four plain views. bind looks each one up by ID in a fixed
 * order and builds the binding only when all ten are found. The first missing ID ends the search
 * and is reported by resource name. inflate is the usual entry point and leaves the decision to
 * attach to the caller.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomDivider, footer, separator and spacer are kept as plain View, so bind casts none of them
   * and accepts any widget type with the matching ID.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footer;

  /**
   * Guideline comes from the ConstraintLayout library and is itself a View, so it is found the
   * same way as the other children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final View separator;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (image, leftButton, bottomDivider, guideline, footer, primaryButton,
   * rightButton, separator, titleText, spacer) matches the lookup order in bind, not the field
   * order. The four plain View parameters and the three button parameters share types, so a
   * misordered call still compiles.
   */
  private ConstraintCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialButton leftButton,
      @NonNull View bottomDivider, @NonNull Guideline guideline, @NonNull View footer,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton rightButton,
      @NonNull View separator, @NonNull TextView titleText, @NonNull View spacer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.footer = footer;
    this.guideline = guideline;
    this.image = image;
    this.leftButton = leftButton;
    this.primaryButton = primaryButton;
    this.rightButton = rightButton;
    this.separator = separator;
    this.spacer = spacer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the view is added to it directly.
    View root = inflater.inflate(R.layout.layout_constraint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, if separator and spacer are both absent, the lookups stop at separator, the
    // eighth one, and only separator is named in the exception.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_button;
      MaterialButton leftButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      MaterialButton rightButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ConstraintCardBinding((ConstraintLayout) rootView, image, leftButton,
          bottomDivider, guideline, footer, primaryButton, rightButton, separator, titleText,
          spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

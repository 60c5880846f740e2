/*
 * Inflates or wraps the section_action layout, rooted at a ConstraintLayout, and exposes the
 * button with id section_button and the text view with id section_text. Instances come only from
 * bind, which checks the button first and then the text. It throws a NullPointerException with the
 * resource name of whichever view is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView labelText;

  private ConstraintButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton actionButton, @NonNull final TextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the ConstraintLayout itself is returned; the manual addView needs a
    // non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.section_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ConstraintButtonBinding.bind(root);
  }

  @NonNull
  public static ConstraintButtonBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves id set to the failed lookup, and the code after the block turns that id
    // into the error message. For example, if the button exists but section_text does not, id
    // holds section_text when the break happens.
    missingId: {
      id = R.id.section_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.section_text;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another class raises ClassCastException only
      // after both children have been found.
      return new ConstraintButtonBinding((ConstraintLayout) rootView, actionButton, labelText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

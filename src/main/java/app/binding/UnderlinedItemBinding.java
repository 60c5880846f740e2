/*
 * Binds the dialog_follow_email layout, a LinearLayout root with a MaterialButton, an ImageView, a
 * TextView and an UnderlinedTextView. Either inflate form ends in bind, which resolves the four
 * ids in order, stops at the first absent one and names it in a NullPointerException. When all
 * four are present it returns a binding whose final fields do not change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.UnderlinedTextView;

public final class UnderlinedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as UnderlinedTextView, so the view with R.id.underlined_text must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnderlinedTextView underlinedText;

  private UnderlinedItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull UnderlinedTextView underlinedText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.underlinedText = underlinedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlinedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderlinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. A true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_follow_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlinedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if underlined_icon and underlined_text are both missing, only underlined_icon
      // is reported, because the break happens at the first failed lookup.
      id = R.id.underlined_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.underlined_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.underlined_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.underlined_text;
      UnderlinedTextView underlinedText = ViewBindings.findChildViewById(rootView, id);
      if (underlinedText == null) {
        break missingId;
      }

      return new UnderlinedItemBinding((LinearLayout) rootView, actionButton, iconView, titleText,
          underlinedText);
    }
    // id still holds the failed lookup's id, turned into its resource name so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.dialog, a LinearLayout with positive and negative buttons, an icon, a message
 * view and a footer text view. inflate inflates the layout and hands the root to bind. bind
 * resolves the five views in a fixed order. It throws NullPointerException naming the first ID not
 * found, or returns the binding built through the private constructor. Only the three-argument
 * inflate exists, so callers always pass the parent and the attach flag.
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

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView footerView;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton positiveButton,
      @NonNull ImageView iconView, @NonNull TextView messageView,
      @NonNull MaterialButton negativeButton, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached. The explicit addView runs only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a lookup breaks out of the block, this is the ID reported
    // in the exception.
    int id;
    missingId: {
      id = R.id.positiveButton;
      // The lookup order decides which ID is reported when several views are missing; here
      // positiveButton is checked first.
      MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The icon uses the dialog-prefixed ID dialogIconView; the other four views use plain IDs.
      id = R.id.dialogIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogBinding((LinearLayout) rootView, positiveButton, iconView, messageView,
          negativeButton, footerView);
    }
    // Resolves the numeric ID to its resource name, so, for example, a missing footerView is
    // reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

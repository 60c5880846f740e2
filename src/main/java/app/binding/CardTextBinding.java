/*
 * Inflates or wraps the section_label layout, whose root is a MaterialCardView, and exposes the
 * one TextView with id card_text as labelText. inflate always finishes through bind, which throws
 * a NullPointerException naming card_text when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.norlanix.android.reader.R;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView labelText;

  private CardTextBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The card is inflated without attaching so that the call returns the card itself. When
    // attachToParent is true, the card is added to parent by hand, which requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.section_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardTextBinding.bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull final View rootView) {
    final int id = R.id.card_text;
    final TextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a MaterialCardView; any other root type raises
    // ClassCastException.
    return new CardTextBinding((MaterialCardView) rootView, labelText);
  }
}

/*
 * Inflates or wraps activity_item_detail, rooted at a ConstraintLayout, and exposes six included
 * sections as DialogHeaderBinding sub-bindings, along with buttons, images, text views, an inner
 * layout and a divider. bind walks fifteen required ids in a fixed order and binds each included
 * section as soon as its view is found. It stops at the first absent id by throwing a
 * NullPointerException with that id's resource name. Because each DialogHeaderBinding.bind checks
 * its own children, an error can also come from inside a section before the later outer ids are
 * checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

public final class ItemDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sub-binding over the included view with id item_one; its own fields reach that section's
   * children. itemTwo to itemSix follow the same pattern with their matching ids.
   */
  @NonNull
  public final DialogHeaderBinding itemOne;

  @NonNull
  public final DialogHeaderBinding itemTwo;

  @NonNull
  public final DialogHeaderBinding itemThree;

  @NonNull
  public final DialogHeaderBinding itemFour;

  @NonNull
  public final DialogHeaderBinding itemFive;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final DialogHeaderBinding itemSix;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView badgeView;

  /**
   * Found under the root by id card_text's sibling id card_layout, so it is a descendant
   * ConstraintLayout and never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView summaryText;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View dividerView;

  private ItemDetailBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final DialogHeaderBinding itemOne, @NonNull final DialogHeaderBinding itemTwo,
      @NonNull final DialogHeaderBinding itemThree, @NonNull final DialogHeaderBinding itemFour,
      @NonNull final DialogHeaderBinding itemFive, @NonNull final MaterialButton actionButton,
      @NonNull final DialogHeaderBinding itemSix, @NonNull final LinearLayout listLayout,
      @NonNull final ImageView iconView, @NonNull final TextView labelText,
      @NonNull final ImageView badgeView, @NonNull final ConstraintLayout cardLayout,
      @NonNull final MaterialButton closeButton, @NonNull final TextView summaryText,
      @NonNull final View dividerView) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.actionButton = actionButton;
    this.itemSix = itemSix;
    this.listLayout = listLayout;
    this.iconView = iconView;
    this.labelText = labelText;
    this.badgeView = badgeView;
    this.cardLayout = cardLayout;
    this.closeButton = closeButton;
    this.summaryText = summaryText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form that inflates a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout itself is returned. The manual addView that
    // follows requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDetailBinding2.bind(root);
  }

  @NonNull
  public static ItemDetailBinding2 bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out with id still holding the id being searched, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.item_one;
      final View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      // Binding each section right after its lookup means a failure inside item_one's section is
      // reported before item_two is even searched.
      final DialogHeaderBinding binding_itemOne = DialogHeaderBinding.bind(itemOne);
      id = R.id.item_two;
      final View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      final DialogHeaderBinding binding_itemTwo = DialogHeaderBinding.bind(itemTwo);
      id = R.id.item_three;
      final View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      final DialogHeaderBinding binding_itemThree = DialogHeaderBinding.bind(itemThree);
      id = R.id.item_four;
      final View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }
      final DialogHeaderBinding binding_itemFour = DialogHeaderBinding.bind(itemFour);
      id = R.id.item_five;
      final View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }
      final DialogHeaderBinding binding_itemFive = DialogHeaderBinding.bind(itemFive);
      // action_button is checked between the fifth and sixth sections, so if both it and item_six
      // are missing, the message names action_button.
      id = R.id.action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.item_six;
      final View itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }
      final DialogHeaderBinding binding_itemSix = DialogHeaderBinding.bind(itemSix);
      id = R.id.list_layout;
      final LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      id = R.id.icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.label_text;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.badge_view;
      final ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.card_layout;
      final ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.close_button;
      final MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.summary_text;
      final TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      id = R.id.divider_view;
      // divider_view is the last id checked; reaching the return means all fifteen lookups
      // succeeded.
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The unchecked cast raises ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDetailBinding2((ConstraintLayout) rootView, binding_itemOne, binding_itemTwo,
          binding_itemThree, binding_itemFour, binding_itemFive, actionButton, binding_itemSix,
          listLayout, iconView, labelText, badgeView, cardLayout, closeButton, summaryText,
          dividerView);
    }
    // getResourceName gives the full package:type/name of the failed id, so the message identifies
    // the view without a numeric lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

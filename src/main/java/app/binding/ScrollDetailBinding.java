/*
 * Inflates or wraps activity_scroll_detail, rooted at a NestedScrollView, and exposes sixteen
 * children: four images, four MaterialButtons and eight text views. bind looks each one up by id
 * in a fixed order and throws a NullPointerException naming the first id not found, so a returned
 * instance has every field set. Only the three-argument inflate is provided here, so callers
 * always state the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iconOne;

  /**
   * Holds the view with id detail_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Holds the view with id detail_subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton actionButtonOne;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final MaterialButton actionButtonTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final MaterialButton actionButtonThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final MaterialButton actionButtonFour;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  private ScrollDetailBinding(@NonNull final NestedScrollView rootView,
      @NonNull final ImageView iconOne, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final MaterialButton actionButtonOne,
      @NonNull final TextView detailText, @NonNull final ImageView imageTwo,
      @NonNull final ImageView imageThree, @NonNull final MaterialButton actionButtonTwo,
      @NonNull final TextView textTwo, @NonNull final MaterialButton actionButtonThree,
      @NonNull final TextView textThree, @NonNull final MaterialButton actionButtonFour,
      @NonNull final TextView textFour, @NonNull final ImageView imageFour,
      @NonNull final TextView textFive, @NonNull final TextView textSix) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButtonOne = actionButtonOne;
    this.detailText = detailText;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.actionButtonTwo = actionButtonTwo;
    this.textTwo = textTwo;
    this.actionButtonThree = actionButtonThree;
    this.textThree = textThree;
    this.actionButtonFour = actionButtonFour;
    this.textFour = textFour;
    this.imageFour = imageFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView itself is returned rather than parent. The
    // addView that follows requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScrollDetailBinding.bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // With sixteen lookups in sequence, only the first gap is reported. For example, if text_three
    // and text_six are both missing, the message names text_three because it is checked first.
    missingId: {
      id = R.id.icon_one;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under an expected id raises ClassCastException rather than the missing-view exception.
      final ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = R.id.detail_title;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.detail_subtitle;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.action_button_one;
      final MaterialButton actionButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonOne == null) {
        break missingId;
      }
      id = R.id.detail_text;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.image_two;
      final ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }
      id = R.id.image_three;
      final ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }
      id = R.id.action_button_two;
      final MaterialButton actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }
      id = R.id.text_two;
      final TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      id = R.id.action_button_three;
      final MaterialButton actionButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonThree == null) {
        break missingId;
      }
      id = R.id.text_three;
      final TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }
      id = R.id.action_button_four;
      final MaterialButton actionButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFour == null) {
        break missingId;
      }
      id = R.id.text_four;
      final TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }
      id = R.id.image_four;
      final ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }
      id = R.id.text_five;
      final TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }
      id = R.id.text_six;
      final TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        // This is the last check; passing it means all sixteen ids were found under the root.
        break missingId;
      }

      // A NestedScrollView holds at most one direct child, so most of these views sit deeper in
      // that child's subtree, which findChildViewById still reaches. The root cast itself is
      // unchecked.
      return new ScrollDetailBinding((NestedScrollView) rootView, iconOne, titleText, subtitleText,
          actionButtonOne, detailText, imageTwo, imageThree, actionButtonTwo, textTwo,
          actionButtonThree, textThree, actionButtonFour, textFour, imageFour, textFive, textSix);
    }
    // Reached only by a break, and converts the failing id into its full resource name for the
    // exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

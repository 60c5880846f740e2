/*
 * Binds layout_constraint_item: a LinearLayout root containing an included sub-layout, an icon,
 * four text views, a ViewStub and a ConstraintLayout. bind resolves the include first and wraps it
 * with ArticleFooterBinding.bind. It then finds the remaining seven children by ID, and the
 * constructor runs only when all eight are present.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.norlanix.android.reader.R;

public final class ConstraintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Inflating a ViewStub replaces the stub in the hierarchy, so after that this reference points
   * to a stub that is no longer in the layout.
   */
  @NonNull
  public final ViewStub emptyStub;

  /**
   * Holds the ArticleFooterBinding built from the child with ID article_footer, not the raw view.
   */
  @NonNull
  public final ArticleFooterBinding includedHeader;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with ID second_text.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Four of them are TextViews,
   * taken as labelText, subtitleText, then titleText and valueText after iconImage, so a swap
   * among them compiles unnoticed.
   */
  private ConstraintItemBinding(@NonNull LinearLayout rootView,
      @NonNull ArticleFooterBinding includedHeader, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull ViewStub emptyStub,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyStub = emptyStub;
    this.includedHeader = includedHeader;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_constraint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.article_footer;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The include's view is handed to ArticleFooterBinding.bind as soon as it is found. Any
      // exception from that call leaves bind directly and is not turned into the missing-view
      // error below.
      ArticleFooterBinding binding_includedHeader = ArticleFooterBinding.bind(includedHeader);

      id = R.id.item_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.item_stub;
      ViewStub emptyStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The lookup skips rootView itself, so content_layout must be a descendant of the
      // LinearLayout root.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ConstraintItemBinding((LinearLayout) rootView, binding_includedHeader, labelText,
          subtitleText, iconImage, titleText, valueText, emptyStub, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

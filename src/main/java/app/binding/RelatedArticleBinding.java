/*
 * Wraps a related-article row and exposes the view that takes clicks and the title text. inflate
 * creates the row and hands the root to bind. bind resolves related_click_target before
 * related_title_text and throws naming the first one missing, so a returned binding always has
 * both views.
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

/**
 * Binding for related_article: a clickable row with a related article title.
 */
public final class RelatedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view class can carry the related_click_target id.
   */
  @NonNull
  public final View clickTarget;

  @NonNull
  public final TextView titleText;

  private RelatedArticleBinding(@NonNull LinearLayout rootView, @NonNull View clickTarget, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clickTarget = clickTarget;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, which bind then treats as its
    // root.
    View root = inflater.inflate(R.layout.related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedArticleBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it naming the failed view. With no
    // click target present, the title is never looked up.
    missingId: {
      id = R.id.related_click_target;
      View clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        break missingId;
      }

      id = R.id.related_title_text;
      // A view with this id that is not a TextView fails the cast with ClassCastException.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the row's outer view to be a LinearLayout.
      return new RelatedArticleBinding((LinearLayout) rootView, clickTarget, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

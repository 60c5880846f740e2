/*
 * Wraps an inflated article detail layout in typed references so callers reach its six child views
 * without repeated lookups. inflate creates the view tree and hands it to bind. bind finds each
 * child by id, checks that it exists, casts it, and passes all of them with the root to the
 * private constructor. A binding is built only when every view is present. The first absent id
 * ends the lookup and is reported by resource name in a NullPointerException.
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

/**
 * Binding for article_detail: a cover, title, open button, related articles and extra buttons.
 */
public final class ArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton openButton;

  /**
   * Kept as a plain View, so no widget class is required for the view at the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout relatedArticlesPlaceholder;

  @NonNull
  public final LinearLayout buttonsContainer;

  private ArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg, @NonNull TextView title, @NonNull MaterialButton openButton, @NonNull View separator, @NonNull LinearLayout relatedArticlesPlaceholder, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.bg = bg;
    this.title = title;
    this.openButton = openButton;
    this.separator = separator;
    this.relatedArticlesPlaceholder = relatedArticlesPlaceholder;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a break leaves this block, id still holds
    // the first view that was not found, and the code after the block turns it into a resource
    // name.
    missingId: {
      id = R.id.article_detail_bg;
      ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.article_detail_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.article_detail_open_button;
      MaterialButton openButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.article_detail_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.related_articles_placeholder;
      LinearLayout relatedArticlesPlaceholder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesPlaceholder == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout and each child must be of its cast type. Otherwise the
      // casts throw ClassCastException instead of the missing-view error.
      return new ArticleDetailBinding((LinearLayout) rootView, bg, title, openButton, separator, relatedArticlesPlaceholder, buttonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the article layout's views to typed fields. inflate builds the tree, and bind looks up each
 * required view by id in field order and builds the nested footer binding. bind throws at the
 * first view it cannot find, naming its id, so dropping or renaming an id in the layout fails as
 * soon as a row is created.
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

/**
 * Binding for article: an article row with image, texts and an ArticleFooterBinding footer.
 */
public final class ArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleImageView;

  /**
   * Typed only as View, so the layout may use any view class for the placeholder.
   */
  @NonNull
  public final View articleVideoPlaceholder;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView articleCategory;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleAuthors;

  @NonNull
  public final TextView articleDate;

  /**
   * A nested binding rather than a view: bind builds it from the view found under R.id.footer.
   */
  @NonNull
  public final ArticleFooterBinding footer;

  private ArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleImageView, @NonNull View articleVideoPlaceholder, @NonNull TextView headlineText, @NonNull TextView articleCategory, @NonNull TextView articleTitle, @NonNull TextView articleAuthors, @NonNull TextView articleDate, @NonNull ArticleFooterBinding footer) {
    this.rootView = rootView;
    this.articleImageView = articleImageView;
    this.articleVideoPlaceholder = articleVideoPlaceholder;
    this.headlineText = headlineText;
    this.articleCategory = articleCategory;
    this.articleTitle = articleTitle;
    this.articleAuthors = articleAuthors;
    this.articleDate = articleDate;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that bind receives the inflated root rather than the
    // parent; the root is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after any break the error names exactly the view that
    // was missing.
    missingId: {
      // findChildViewById searches the views below the root, so a view can sit at any depth of the
      // layout.
      id = R.id.article_image_view;
      ImageView articleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.article_video_placeholder;
      // No cast here, since the field is a plain View.
      View articleVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.headline_text;
      TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.article_category;
      TextView articleCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleCategory == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_authors;
      TextView articleAuthors = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleAuthors == null) {
        break missingId;
      }

      id = R.id.article_date;
      TextView articleDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.footer;
      // Found as a plain View and then handed to ArticleFooterBinding.bind, which can throw its
      // own missing-view error for ids inside the footer.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      ArticleFooterBinding binding_footer = ArticleFooterBinding.bind(footer);
      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new ArticleBinding((LinearLayout) rootView, articleImageView, articleVideoPlaceholder, headlineText, articleCategory, articleTitle, articleAuthors, articleDate, binding_footer);
    }
    // Reached only through a break, and getResourceName turns id into a readable name such as
    // package:id/article_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a main-article list row, including a nested footer binding built from a
 * view inside the same layout. bind looks up six direct views and the footer in order, then binds
 * the footer through ArticleFooterBinding.bind. The item is therefore created only when both
 * layouts have all their required views. The root is cast to LinearLayout for getRoot.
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
 * Binding for article_item: a main article with image, video icon, texts and an ArticleFooterBinding footer.
 */
public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainArticleImage;

  @NonNull
  public final LinearLayout videoIcon;

  @NonNull
  public final TextView mainArticleCategory;

  @NonNull
  public final TextView mainArticleTitle;

  @NonNull
  public final TextView mainArticleDate;

  @NonNull
  public final TextView mainArticleViewsCount;

  /**
   * Built by ArticleFooterBinding.bind from the view with id footer. Its own fields reach the
   * authors, counts and buttons.
   */
  @NonNull
  public final ArticleFooterBinding footer;

  private ArticleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainArticleImage, @NonNull LinearLayout videoIcon, @NonNull TextView mainArticleCategory, @NonNull TextView mainArticleTitle, @NonNull TextView mainArticleDate, @NonNull TextView mainArticleViewsCount, @NonNull ArticleFooterBinding footer) {
    this.rootView = rootView;
    this.mainArticleImage = mainArticleImage;
    this.videoIcon = videoIcon;
    this.mainArticleCategory = mainArticleCategory;
    this.mainArticleTitle = mainArticleTitle;
    this.mainArticleDate = mainArticleDate;
    this.mainArticleViewsCount = mainArticleViewsCount;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new row, but bind needs
    // the row itself. That is why it is inflated unattached and added afterwards, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run, image through footer. The first null breaks out with id set to that view,
    // and nothing after it is searched.
    missingId: {
      id = R.id.main_article_image;
      ImageView mainArticleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainArticleImage == null) {
        break missingId;
      }

      id = R.id.video_icon;
      LinearLayout videoIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.main_article_category;
      TextView mainArticleCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainArticleCategory == null) {
        break missingId;
      }

      id = R.id.main_article_title;
      TextView mainArticleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainArticleTitle == null) {
        break missingId;
      }

      id = R.id.main_article_date;
      TextView mainArticleDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainArticleDate == null) {
        break missingId;
      }

      id = R.id.main_article_views_count;
      TextView mainArticleViewsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainArticleViewsCount == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // If the footer view lacks one of its own children, this call throws ArticleFooterBinding's
      // NullPointerException, which names the footer child instead of an id of this layout. A
      // footer root that is not a LinearLayout throws ClassCastException there.
      ArticleFooterBinding binding_footer = ArticleFooterBinding.bind(footer);
      return new ArticleItemBinding((LinearLayout) rootView, mainArticleImage, videoIcon, mainArticleCategory, mainArticleTitle, mainArticleDate, mainArticleViewsCount, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

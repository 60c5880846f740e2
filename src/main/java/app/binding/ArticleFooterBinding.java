/*
 * Holds typed references to the five child views of an article footer layout, found once under a
 * LinearLayout root. inflate builds the views and delegates to bind. bind checks the ids in field
 * order and stops at the first absent one with a NullPointerException naming it.
 * ArticleItemBinding also calls bind directly on a footer view found inside its own layout, so a
 * missing footer child surfaces there with this class's message.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for article_footer: authors, second info, view count, action and bookmark buttons of an article row.
 */
public final class ArticleFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleAuthors;

  @NonNull
  public final TextView secondIconInfo;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton bookmarkButton;

  private ArticleFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView articleAuthors, @NonNull TextView secondIconInfo, @NonNull TextView viewCountText, @NonNull MaterialButton actionButton, @NonNull MaterialButton bookmarkButton) {
    this.rootView = rootView;
    this.articleAuthors = articleAuthors;
    this.secondIconInfo = secondIconInfo;
    this.viewCountText = viewCountText;
    this.actionButton = actionButton;
    this.bookmarkButton = bookmarkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. With true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.article_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: authors, second info, view count, action, bookmark. Breaking
    // out skips the constructor, and id at that moment names the view that was absent.
    missingId: {
      id = R.id.footer_authors;
      TextView articleAuthors = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleAuthors == null) {
        break missingId;
      }

      id = R.id.second_icon_info;
      TextView secondIconInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconInfo == null) {
        break missingId;
      }

      id = R.id.view_count_text;
      TextView viewCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bookmark_button;
      MaterialButton bookmarkButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      return new ArticleFooterBinding((LinearLayout) rootView, articleAuthors, secondIconInfo, viewCountText, actionButton, bookmarkButton);
    }
    // getResourceName gives the package-qualified name of the id, for example
    // package:id/footer_authors, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

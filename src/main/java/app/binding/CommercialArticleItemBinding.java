/*
 * Gives typed access to the four children of a commercial article row, three text views and an
 * image, under a LinearLayout root. inflate creates the row and delegates to bind. bind finds each
 * child by id in the order rank, image, title, view count, and throws a NullPointerException
 * naming the first missing one.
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
 * Binding for commercial_article_item: rank, image, title and view count of one commercial article.
 */
public final class CommercialArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  private CommercialArticleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rank, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.rank = rank;
    this.image = image;
    this.title = title;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new row itself rather than parent, and that row is the view
    // bind needs. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.commercial_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup. After a break it holds commercial_rank,
    // commercial_image, commercial_title or commercial_view_count, whichever was first absent.
    missingId: {
      id = R.id.commercial_rank;
      TextView rank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.commercial_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.commercial_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.commercial_view_count;
      TextView viewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The explicit casts here and above throw ClassCastException if a view has another class,
      // for example an ImageView placed at commercial_title.
      return new CommercialArticleItemBinding((LinearLayout) rootView, rank, image, title, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

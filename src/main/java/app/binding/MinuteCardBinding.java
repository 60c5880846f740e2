/*
 * Binds a minute_card layout: a LinearLayout root holding info, priority, title and text TextViews
 * and a pin view. inflate() creates the tree and calls bind(), which resolves the five children by
 * ID in order and throws naming the first missing one. container is not looked up at all; it is
 * the root itself, so it is present whenever binding succeeds.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for minute_card, one minute entry in the minute card row.
 */
public final class MinuteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView articleInfo;

  @NonNull
  public final View pin;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleText;

  private MinuteCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView articleInfo, @NonNull View pin, @NonNull TextView priority, @NonNull TextView articleTitle, @NonNull TextView articleText) {
    this.rootView = rootView;
    this.container = container;
    this.articleInfo = articleInfo;
    this.pin = pin;
    this.priority = priority;
    this.articleTitle = articleTitle;
    this.articleText = articleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinuteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind() gets the card root, not the parent. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.minute_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinuteCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_info;
      TextView articleInfo = ViewBindings.findChildViewById(rootView, id);
      if (articleInfo == null) {
        break missingId;
      }

      id = R.id.pin;
      // pin is typed as a plain View, so any view type under that ID satisfies the lookup. The
      // TextView fields, by contrast, throw ClassCastException on a mismatched type.
      View pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_text;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container. getRoot() and container therefore
      // refer to the same LinearLayout, and changes through either affect the whole card.
      return new MinuteCardBinding((LinearLayout) rootView, (LinearLayout) rootView, articleInfo, pin, priority, articleTitle, articleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

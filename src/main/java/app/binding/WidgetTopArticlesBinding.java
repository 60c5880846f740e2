/*
 * inflate builds widget_top_articles detached, attaches it only on request, and delegates to bind.
 * bind finds seven child views by id in a fixed order and wraps them, together with the root
 * LinearLayout, in one immutable binding whose fields are all non-null.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for widget_top_articles, the most-read card of the article detail: the 4-hour and 24-hour lists with their switches.
 */
public final class WidgetTopArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying the content id is accepted.
   */
  @NonNull
  public final View content;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final FrameLayout error;

  @NonNull
  public final TextView switch4h;

  @NonNull
  public final TextView switch24h;

  @NonNull
  public final LinearLayout articles4Placeholder;

  @NonNull
  public final LinearLayout articles24Placeholder;

  private WidgetTopArticlesBinding(@NonNull LinearLayout rootView, @NonNull View content, @NonNull FrameLayout loading, @NonNull FrameLayout error, @NonNull TextView switch4h, @NonNull TextView switch24h, @NonNull LinearLayout articles4Placeholder, @NonNull LinearLayout articles24Placeholder) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.error = error;
    this.switch4h = switch4h;
    this.switch24h = switch24h;
    this.articles4Placeholder = articles4Placeholder;
    this.articles24Placeholder = articles24Placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here; bind always works on the detached root, and
    // addView follows when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_top_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTopArticlesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, loading, error, switch4h, switch24h,
    // articles4_placeholder, articles24_placeholder, and id is updated before each one. The
    // exception therefore names only the first absent view; if both switches are missing, only
    // switch4h is reported.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      // The generic lookup takes its type from the assignment, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view message.
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.error;
      FrameLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.switch4h;
      TextView switch4h = ViewBindings.findChildViewById(rootView, id);
      if (switch4h == null) {
        break missingId;
      }

      id = R.id.switch24h;
      TextView switch24h = ViewBindings.findChildViewById(rootView, id);
      if (switch24h == null) {
        break missingId;
      }

      id = R.id.articles4_placeholder;
      LinearLayout articles4Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (articles4Placeholder == null) {
        break missingId;
      }

      id = R.id.articles24_placeholder;
      LinearLayout articles24Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (articles24Placeholder == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must itself be a LinearLayout.
      return new WidgetTopArticlesBinding((LinearLayout) rootView, content, loading, error, switch4h, switch24h, articles4Placeholder, articles24Placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the minute card layout so callers skip repeated lookups.
 * inflate builds the layout from R.layout.recycler_feed_widget_minute_item and hands the new root
 * to bind. bind looks up ten child views in a fixed order. It either returns an instance holding
 * all of them or throws a NullPointerException naming the first id not found. Every field is final
 * and set only in the private constructor, so a returned instance always has all views non-null.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Binding for recycler_feed_widget_minute_item, the minute card: a horizontal row of minute entries with scroll, reload and feed buttons.
 */
public final class MinuteWidgetBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose top view is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View card;

  @NonNull
  public final View logoView;

  @NonNull
  public final View loading;

  @NonNull
  public final View error;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout articlesPlaceholder;

  @NonNull
  public final View previousButton;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View reloadButton;

  @NonNull
  public final View showFeedButton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private MinuteWidgetBinding(@NonNull FrameLayout rootView, @NonNull View card, @NonNull View logoView, @NonNull View loading, @NonNull View error, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout articlesPlaceholder, @NonNull View previousButton, @NonNull View nextButton, @NonNull View reloadButton, @NonNull View showFeedButton) {
    this.rootView = rootView;
    this.card = card;
    this.logoView = logoView;
    this.loading = loading;
    this.error = error;
    this.scrollView = scrollView;
    this.articlesPlaceholder = articlesPlaceholder;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.reloadButton = reloadButton;
    this.showFeedButton = showFeedButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinuteWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the card itself rather than the parent, while parent
    // still supplies the layout parameters for the root's attributes.
    View root = inflater.inflate(R.layout.recycler_feed_widget_minute_item, parent, false);
    // The card is attached by hand after inflation, so root and not parent is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinuteWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block id names the view
    // that was not found. For example, if card and logo_view resolve but loading does not, the
    // message reports the resource name of R.id.loading.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.logo_view;
      View logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The target type comes from generic inference on the assignment, so a view with this id of
      // another class throws ClassCastException here instead of returning null.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.articles_placeholder;
      LinearLayout articlesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articlesPlaceholder == null) {
        break missingId;
      }

      id = R.id.previous_button;
      View previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reload_button;
      View reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.show_feed_button;
      View showFeedButton = ViewBindings.findChildViewById(rootView, id);
      if (showFeedButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new MinuteWidgetBinding((FrameLayout) rootView, card, logoView, loading, error, scrollView, articlesPlaceholder, previousButton, nextButton, reloadButton, showFeedButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

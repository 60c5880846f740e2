/*
 * Gives the commercial-articles block typed access to its header and to the container that holds
 * its rows. inflate builds the layout and passes its root to bind. bind finds commercial_header,
 * then commercial_container, beneath that root and either returns a complete binding or throws
 * with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for recycler_commercial_articles: a clickable header over a container of commercial article rows.
 */
public final class RecyclerCommercialArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class can carry the commercial_header id.
   */
  @NonNull
  public final View header;

  @NonNull
  public final LinearLayout container;

  private RecyclerCommercialArticlesBinding(@NonNull LinearLayout rootView, @NonNull View header, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCommercialArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.recycler_commercial_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCommercialArticlesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out after a failure leaves it pointing at the
    // absent view, which the message below names.
    missingId: {
      id = R.id.commercial_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.commercial_container;
      // A view with this id that is not a LinearLayout fails the cast with ClassCastException
      // instead of reaching the null check.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new RecyclerCommercialArticlesBinding((LinearLayout) rootView, header, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

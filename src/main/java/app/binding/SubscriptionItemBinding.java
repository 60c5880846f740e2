/*
 * Holds typed references to one subscription row: the product name, start date and end date text.
 * inflate builds R.layout.item_subscription and hands the root to bind. bind looks up
 * product_name, date_from and date_to, in that order, beneath the root. The first one missing ends
 * the search and is named in the thrown NullPointerException, so a returned binding has all three.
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

import sk.norlanix.android.reader.R;

/**
 * Binding for R.layout.item_subscription: one active subscription with its name and dates.
 */
public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  private SubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView productName, @NonNull TextView dateFrom, @NonNull TextView dateTo) {
    this.rootView = rootView;
    this.productName = productName;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the returned view, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // If date_from is missing, product_name has already resolved, the break happens with id equal
    // to R.id.date_from, and date_to is not searched.
    missingId: {
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.date_from;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's top view is not a LinearLayout.
      return new SubscriptionItemBinding((LinearLayout) rootView, productName, dateFrom, dateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_label layout: a LinearLayout root with a TextView label and a nested
 * LinearLayout found by list_items. inflate feeds bind, which checks the label first and then the
 * list, and throws with the first missing id's name.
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

public final class ListItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * A separate descendant found by R.id.list_items, not the root.
   */
  @NonNull
  public final LinearLayout listLayout;

  private ListItemLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.label = label;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_items;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must itself be a LinearLayout.
      return new ListItemLabelBinding((LinearLayout) rootView, label, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

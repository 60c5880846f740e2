/*
 * Binds a single-row layout holding one TextView under a LinearLayout root. bind finds it by id
 * and throws a NullPointerException with that id's resource name when it is missing.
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
 * Binding for R.layout.item_cancel_account: the cancel-account link row.
 */
public final class CancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id cancel_account_button but typed as TextView, so any TextView subclass the
   * layout places there, a Button included, binds here.
   */
  @NonNull
  public final TextView cancelButton;

  private CancelAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single outcome each way: it either returns the
    // binding or leaves id at cancel_account_button for the error message.
    missingId: {
      id = R.id.cancel_account_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new CancelAccountBinding((LinearLayout) rootView, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an info-state layout with an icon, a title, a message and two MaterialButtons under a
 * LinearLayout root, so callers can fill and toggle them through typed fields. inflate() builds
 * the tree and delegates to bind(). bind() finds each child by its ID and stops at the first
 * missing one with a NullPointerException that carries its resource name.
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

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

/**
 * Typed views of R.layout.fragment_info_view: the icon, title, message and two buttons of an
 * empty or error state.
 */
public final class FragmentInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton openExternalButton;

  /**
   * Private constructor; only bind() supplies its arguments, after checking each one is non-null.
   */
  private FragmentInfoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView, @NonNull TextView messageTextView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton openExternalButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
    this.actionButton = actionButton;
    this.openExternalButton = openExternalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not the parent, reaches bind().
    // Attaching afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a null lookup breaks to the throw below with id still set to the
    // failed ID. For example, if iconImageView and titleTextView are found but messageTextView is
    // absent, the message names messageTextView and the two button lookups never run.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.openExternalButton;
      MaterialButton openExternalButton = ViewBindings.findChildViewById(rootView, id);
      if (openExternalButton == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new FragmentInfoViewBinding((LinearLayout) rootView, iconImageView, titleTextView,
          messageTextView, actionButton, openExternalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

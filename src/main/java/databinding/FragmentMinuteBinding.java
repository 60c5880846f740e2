/*
 * bind looks up four views in order inside a labelled block, and a missing one breaks out with id
 * still holding its ID. The code after the block turns that ID into the error message. The block
 * returns a binding only when all four views are found.
 */
package databinding;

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
 * Views of layout/fragment_minute.xml: the filter title row, the tag row and the article frame
 * that MinuteFilterFragment fills with a MinuteFragment.
 */
public final class FragmentMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final View resetButton;

  @NonNull
  public final LinearLayout tagsContainer;

  private FragmentMinuteBinding(@NonNull LinearLayout rootView, @NonNull View logo,
      @NonNull TextView message, @NonNull View resetButton, @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.logo = logo;
    this.message = message;
    this.resetButton = resetButton;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params of the parent's type, but inflate never
    // attaches it. The view is added here only when asked, and attachToParent = true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinuteBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the exact view that is missing,
    // for example minute_reset_button when only that view is absent.
    missingId: {
      id = R.id.minute_logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.minute_message;
      // The generic lookup returns the view already cast to the declared type.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.minute_reset_button;
      View resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.minute_tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // All four views are known to be non-null at this point, and the root must be a
      // LinearLayout.
      return new FragmentMinuteBinding((LinearLayout) rootView, logo, message, resetButton, tagsContainer);
    }
    // This point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

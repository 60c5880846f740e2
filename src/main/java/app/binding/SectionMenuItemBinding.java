/*
 * Holds typed references to one section menu row: its name text and two icons. inflate creates the
 * row from R.layout.section_menu_item and passes it to bind. bind searches beneath the root for
 * section_name, then section_external_icon, then section_internal_icon. The first one not found
 * stops the search and is reported by resource name in a NullPointerException, so a partly filled
 * binding is never returned.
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
 * Binding for section_menu_item: a section name with an external and an internal icon.
 */
public final class SectionMenuItemBinding implements ViewBinding {
  /**
   * bind casts the row's top view to this type, so the layout must use a LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final ImageView sectionExternalIcon;

  @NonNull
  public final ImageView sectionInternalIcon;

  private SectionMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionName, @NonNull ImageView sectionExternalIcon, @NonNull ImageView sectionInternalIcon) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.sectionExternalIcon = sectionExternalIcon;
    this.sectionInternalIcon = sectionInternalIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated row as the returned view for bind; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.section_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, a row with a name and an external icon but no
    // internal icon breaks out with id equal to R.id.section_internal_icon.
    missingId: {
      id = R.id.section_name;
      TextView sectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.section_external_icon;
      // The explicit cast throws ClassCastException if a view with this id is not an ImageView,
      // before the null check runs.
      ImageView sectionExternalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sectionExternalIcon == null) {
        break missingId;
      }

      id = R.id.section_internal_icon;
      ImageView sectionInternalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sectionInternalIcon == null) {
        break missingId;
      }

      return new SectionMenuItemBinding((LinearLayout) rootView, sectionName, sectionExternalIcon, sectionInternalIcon);
    }
    // Only reached through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

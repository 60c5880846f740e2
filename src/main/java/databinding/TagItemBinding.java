/*
 * Binds tag_item: a FrameLayout root holding one TextView label. The same root object is held in
 * the field and returned by getRoot. bind throws NullPointerException naming tag_label when the
 * label is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

/**
 * Views of layout/tag_item.xml: one filter tag of the minute feed. The root is also a public
 * field, as MinuteFilterFragment reads it.
 */
public final class TagItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView label;

  private TagItemBinding(@NonNull FrameLayout root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the view is attached only when attachToParent is
    // true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.tag_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // The label is the only child this binding looks up.
    int id = R.id.tag_label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, and any other type throws ClassCastException.
    return new TagItemBinding((FrameLayout) rootView, label);
  }
}

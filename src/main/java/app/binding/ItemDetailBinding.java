/*
 * Binds the item_detail layout, a LinearLayout root, to thirteen typed fields: four labels, a
 * subtitle, a summary, an icon, two MaterialButtons, three nested LinearLayouts found by id, and
 * container, which is the root itself. inflate ends in bind, which resolves the twelve ids in a
 * fixed order and stops at the first absent one. A layout missing several views therefore reports
 * only the earliest in that order. The constructor stores every reference in a final field, so the
 * binding does not change after bind returns.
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

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.current_title, so a missing-view error for this field names current_title.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * Alias of rootView, assigned by a cast in bind; it is the only field not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile but bind the wrong views.
   */
  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout detailsLayout,
      @NonNull TextView summary, @NonNull LinearLayout footerLayout,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.sectionLayout = sectionLayout;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.summary = summary;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root's layout params come from parent. A true attachToParent then
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. For example, if both label3 and summary are absent, id is
      // R.id.label3 at the break and only label3 is reported.
      id = R.id.current_title;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      // Sits between sectionLayout and icon but involves no lookup, so it cannot trigger the
      // missing-view path; a non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ItemDetailBinding((LinearLayout) rootView, label1, label2, label3, label4,
          sectionLayout, container, icon, subtitle, actionButton, detailsLayout, summary,
          footerLayout, secondaryButton);
    }
    // getResourceName yields the package-qualified name of the failed id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_about_app: the about screen's logo, name, version, MUID, social and link
 * buttons and copyright, under a NestedScrollView root.
 */
public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final TextView muidTextView;

  @NonNull
  public final MaterialButton twitterButton;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton instagramButton;

  @NonNull
  public final MaterialButton rulesButton;

  @NonNull
  public final MaterialButton termsButton;

  @NonNull
  public final MaterialButton licensesButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextView copyrightTextView;

  @NonNull
  public final MaterialButton designerButton;

  private FragmentAboutAppBinding(@NonNull NestedScrollView rootView, @NonNull ImageView logoView, @NonNull TextView appNameView, @NonNull TextView versionTextView, @NonNull TextView muidTextView, @NonNull MaterialButton twitterButton, @NonNull MaterialButton facebookButton, @NonNull MaterialButton instagramButton, @NonNull MaterialButton rulesButton, @NonNull MaterialButton termsButton, @NonNull MaterialButton licensesButton, @NonNull MaterialButton logoutButton, @NonNull TextView copyrightTextView, @NonNull MaterialButton designerButton) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.appNameView = appNameView;
    this.versionTextView = versionTextView;
    this.muidTextView = muidTextView;
    this.twitterButton = twitterButton;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.rulesButton = rulesButton;
    this.termsButton = termsButton;
    this.licensesButton = licensesButton;
    this.logoutButton = logoutButton;
    this.copyrightTextView = copyrightTextView;
    this.designerButton = designerButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning the NestedScrollView itself rather than the parent,
    // so bind() searches the right tree. parent may be null only when attachToParent is false,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run in the same order as the fields are declared, so when several views are missing
    // the reported one is the earliest in that order. For example, if both logo_view and
    // designer_button are missing, logo_view is reported.
    missingId: {
      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.app_name_view;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.muid_text_view;
      TextView muidTextView = ViewBindings.findChildViewById(rootView, id);
      if (muidTextView == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the ID. A view of another type under one
      // of these button IDs therefore fails with ClassCastException at the assignment, not with
      // the missing-view exception.
      id = R.id.twitter_button;
      MaterialButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      MaterialButton instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.rules_button;
      MaterialButton rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      MaterialButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.licenses_button;
      MaterialButton licensesButton = ViewBindings.findChildViewById(rootView, id);
      if (licensesButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.copyright_text_view;
      TextView copyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextView == null) {
        break missingId;
      }

      id = R.id.designer_button;
      MaterialButton designerButton = ViewBindings.findChildViewById(rootView, id);
      if (designerButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmentAboutAppBinding((NestedScrollView) rootView, logoView, appNameView, versionTextView, muidTextView, twitterButton, facebookButton, instagramButton, rulesButton, termsButton, licensesButton, logoutButton, copyrightTextView, designerButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the view readably. It throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.UnderlinedTextView;

/**
 * Typed references to the views of R.layout.activity_reader, all non-null. Instances are built
 * only through bind, so every field has been found before the constructor runs.
 */
public final class ReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding headerBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UnderlinedTextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FooterBinding footerBar;

  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Private, so bind, which checks each view for null first, is the only way to create an
   * instance.
   */
  private ReaderBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarBinding headerBar, @NonNull final TextView titleText,
      @NonNull final UnderlinedTextView subtitleText, @NonNull final TextView bodyText,
      @NonNull final TextView footerText, @NonNull final ImageView imageView,
      @NonNull final MaterialButton primaryButton, @NonNull final LinearLayout contentLayout,
      @NonNull final FooterBinding footerBar, @NonNull final ViewStub stubView,
      @NonNull final MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.footerBar = footerBar;
    this.stubView = stubView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs. A given parent still supplies the layout params.
    final View root = inflater.inflate(R.layout.activity_reader, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ReaderBinding.bind(root);
  }

  @NonNull
  public static ReaderBinding bind(@NonNull final View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header_bar;
      final View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The nested header binding is built as soon as its view is found, so anything it throws
      // surfaces before later ids are checked.
      final AppBarBinding binding_headerBar = AppBarBinding.bind(headerBar);
      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final UnderlinedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.body_text;
      final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.footer_text;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.image_view;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.primary_button;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.content_layout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.footer_bar;
      final View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      final FooterBinding binding_footerBar = FooterBinding.bind(footerBar);
      // stubView is filled from the content_stub id.
      id = R.id.content_stub;
      final ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a CoordinatorLayout, even when
      // every child was found.
      return new ReaderBinding((CoordinatorLayout) rootView, binding_headerBar, titleText,
          subtitleText, bodyText, footerText, imageView, primaryButton, contentLayout,
          binding_footerBar, stubView, secondaryButton);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/name form
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.main, whose root is a FrameLayout, to typed fields for a WebView, an app-bar
 * include, a campaign view, the bottom navigation, a ConstraintLayout, a text view, an errorState
 * include and two view stubs. inflate inflates the layout and passes the root to bind. bind
 * resolves the children by ID in a fixed order and wraps the two includes in their own bindings.
 * It throws NullPointerException naming the first ID it cannot find. Several public field names
 * differ from the IDs they are filled from, so the lookup in bind, not the field name, shows which
 * view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.utils.RempCampaign;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the WebView found under the ID mainWebView.
   */
  @NonNull
  public final WebView adsConsent;

  /**
   * Holds the AppBarLogoBinding built from the app_bar include.
   */
  @NonNull
  public final AppBarLogoBinding toolbar;

  /**
   * A view of the app's own RempCampaign type, found under the ID campaign.
   */
  @NonNull
  public final RempCampaign campaign;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Holds the ConstraintLayout found under the ID contentLayout.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  /**
   * Holds the text view found under the ID statusView.
   */
  @NonNull
  public final TextView newArticlesNotification;

  /**
   * Holds the BodyBinding built from the errorState include.
   */
  @NonNull
  public final BodyBinding podcastMiniPlayer;

  /**
   * The stub found under the ID stub.
   */
  @NonNull
  public final ViewStub firstStub;

  /**
   * The stub found under the ID secondStub.
   */
  @NonNull
  public final ViewStub secondStub;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull WebView adsConsent,
      @NonNull AppBarLogoBinding toolbar, @NonNull RempCampaign campaign,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout progressBar,
      @NonNull TextView newArticlesNotification, @NonNull BodyBinding podcastMiniPlayer,
      @NonNull ViewStub firstStub, @NonNull ViewStub secondStub) {
    this.rootView = rootView;
    this.adsConsent = adsConsent;
    this.toolbar = toolbar;
    this.campaign = campaign;
    this.bottomNav = bottomNav;
    this.progressBar = progressBar;
    this.newArticlesNotification = newArticlesNotification;
    this.podcastMiniPlayer = podcastMiniPlayer;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; used when the root becomes a whole screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater. A true attachToParent needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.mainWebView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The include has its own id, so R.id.toolbar stays the id of the Toolbar inside it. Views
      // missing inside it make AppBarLogoBinding.bind throw, not this method.
      id = R.id.app_bar;
      View campaignBar = ViewBindings.findChildViewById(rootView, id);
      if (campaignBar == null) {
        break missingId;
      }
      AppBarLogoBinding binding_campaignBar = AppBarLogoBinding.bind(campaignBar);

      id = R.id.campaign;
      // A view under this ID that is not a RempCampaign throws ClassCastException here.
      RempCampaign campaign = (RempCampaign) ViewBindings.findChildViewById(rootView, id);
      if (campaign == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The ConstraintLayout under contentLayout is stored in the progressBar field.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // Views missing inside the errorState include are reported by BodyBinding.bind.
      BodyBinding binding_errorState = BodyBinding.bind(errorState);

      id = R.id.stub;
      ViewStub firstStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.secondStub;
      ViewStub secondStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. Argument order maps webView to adsConsent, the
      // app_bar binding to toolbar, contentLayout to progressBar and statusView to
      // newArticlesNotification. A root that is not a FrameLayout throws here.
      return new MainBinding((FrameLayout) rootView, webView, binding_campaignBar, campaign,
          bottomNav, contentLayout, statusView, binding_errorState, firstStub, secondStub);
    }
    // Example: if secondStub is the only view absent, every earlier lookup passes, id equals
    // R.id.secondStub, and the message names secondStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

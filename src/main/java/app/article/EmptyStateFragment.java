/*
 * Shows an empty or error state built from its arguments: an optional icon, a title, a message, an
 * optional action button that calls the host's RefreshListener.onRefresh, and an optional button
 * opening a site address from ApiEndpoints.onServer. Companion.newInstance stores the values under
 * the same keys that loadArguments reads, and onAttach stores the listener the action button
 * needs.
 */
package app.article;

import app.analytics.ApiEndpoints;
import app.binding.FragmentInfoViewBinding;
import app.extensions.ContextUtils;
import app.reader.RefreshListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

import com.google.android.material.button.MaterialButton;

import android.view.View;
public final class EmptyStateFragment extends BindingFragment<FragmentInfoViewBinding> {

    public static final Companion Companion = new Companion();
    /**
     * Set in onAttach from the host context and used only by the action button's click handler.
     */
    private RefreshListener listener;

    public EmptyStateFragment() {
        super(EmptyStateBindingInflater.INSTANCE);
    }

    @Override
    public void loadArguments() {
        BaseBundle arguments = this.getArguments();
        // Bundle.getInt returns 0 when the key is missing or its value is null, so emptyIcon is
        // null only when there are no arguments at all.
        Integer emptyIcon = arguments != null ? arguments.getInt("EMPTY_ICON") : null;
        arguments = this.getArguments();
        String emptyTitle = arguments != null ? arguments.getString("EMPTY_TITLE") : null;
        arguments = this.getArguments();
        String emptyMessage = arguments != null ? arguments.getString("EMPTY_MESSAGE") : null;
        arguments = this.getArguments();
        String emptyActionButton = arguments != null ? arguments.getString("EMPTY_ACTION_BUTTON") : null;
        arguments = this.getArguments();
        boolean showWeb = arguments != null ? arguments.getBoolean("EMPTY_SHOW_WEB") : false;
        FragmentInfoViewBinding binding = (FragmentInfoViewBinding) this.getBinding();
        if (binding != null) {
            // A null icon keeps the view with no drawable; 0 hides it; other ids are loaded.
            // Example: newInstance(null, ...) stores a null Integer, getInt gives 0, and the icon
            // is hidden.
            if (emptyIcon == null || emptyIcon != 0) {
                ImageView iconImageView = binding.iconImageView;
                Drawable drawable = null;
                if (emptyIcon != null) {
                    Context context = this.getContext();
                    if (context != null) {
                        // With no context the drawable stays null and the image view is cleared
                        // rather than hidden.
                        drawable = ContextUtils.getDrawableCompat(context, emptyIcon);
                    }
                }

                iconImageView.setImageDrawable(drawable);
            } else {
                ImageView iconImageView = binding.iconImageView;
                iconImageView.setVisibility(View.GONE);
            }

            binding.titleTextView.setText((CharSequence) emptyTitle);
            binding.messageTextView.setText((CharSequence) emptyMessage);
            // A null or empty button text hides the action button, so no listener is attached for
            // it.
            if (emptyActionButton != null && emptyActionButton.length() != 0) {
                MaterialButton actionButton = binding.actionButton;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText((CharSequence) emptyActionButton);
                // The handler reads listener at click time, relying on onAttach having stored it.
                actionButton.setOnClickListener(view -> listener.onRefresh());
            } else {
                MaterialButton actionButton = binding.actionButton;
                actionButton.setVisibility(View.GONE);
            }

            MaterialButton openExternalButton = binding.openExternalButton;
            if (showWeb) {
                openExternalButton.setVisibility(View.VISIBLE);
                // The button's own context opens the site URL, which goes through
                // ApiEndpoints.onServer on each tap.
                openExternalButton.setOnClickListener(view -> ContextUtils.openUrl(openExternalButton.getContext(), ApiEndpoints.INSTANCE.onServer("https://www.newspaper.example")));
            } else {
                openExternalButton.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement RefreshListener. Attaching anywhere else fails at once
        // rather than on the first action tap.
        if (context instanceof RefreshListener) {
            this.listener = (RefreshListener) context;
        } else {
            throw new ClassCastException(context + " must implement RefreshListener.");
        }
    }

    // Static forms for Kotlin callers
    public static EmptyStateFragment newInstance(Integer iconResId, String title, String message, String actionButtonText, boolean showWebsiteButton) {
        // Delegates to Companion so Java and Kotlin callers share one argument layout.
        return Companion.newInstance(iconResId, title, message, actionButtonText, showWebsiteButton);
    }

    public static final class Companion {

        private Companion() {
        }

        public final EmptyStateFragment newInstance(Integer iconResId, String title, String message, String actionButtonText, boolean showWebsiteButton) {
            EmptyStateFragment instance = new EmptyStateFragment();

            // The keys must match the strings loadArguments reads; iconResId may be null, which
            // loadArguments then reads as 0.
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("EMPTY_ICON", iconResId), TuplesKt.to("EMPTY_TITLE", title), TuplesKt.to("EMPTY_MESSAGE", message), TuplesKt.to("EMPTY_ACTION_BUTTON", actionButtonText), TuplesKt.to("EMPTY_SHOW_WEB", showWebsiteButton));
            instance.setArguments(bundle);
            return instance;
        }

        // Bit 0x10 of the mask means showWebsiteButton was not given and defaults to false.
        public static EmptyStateFragment newInstance$default(Companion instance, Integer iconResId, String title, String message, String actionButtonText, boolean showWebsiteButton, int mask, Object marker) {
            if ((mask & 16) != 0) {
                showWebsiteButton = false;
            }

            return instance.newInstance(iconResId, title, message, actionButtonText, showWebsiteButton);
        }
    }
}

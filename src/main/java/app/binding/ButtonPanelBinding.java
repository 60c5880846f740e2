/*
 * Wraps the inflated page_button_panel layout so callers get its ten child views as typed,
 * non-null fields. inflate creates the root view from the layout resource, optionally adds it to a
 * parent, and hands it to bind. bind looks up each child by id under that root, in field order,
 * and throws a NullPointerException naming the first id it cannot find. Only bind calls the
 * private constructor, so every instance holds a complete set of views; the binding keeps
 * references only and changes no view state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the {@link LinearLayout} defined in {@code layout/page_button_panel.xml}.
 */
public final class ButtonPanelBinding
implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout; bind fills it by casting the root it was given, and
     * getRoot hands it back.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * Declared as a plain View, so any widget type that carries the divider id is accepted without
     * a narrower cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Private, so bind is the only way to build an instance, and all eleven references have
     * already passed its null checks.
     */
    private ButtonPanelBinding(
    @NonNull final LinearLayout rootView,
    @NonNull final ConstraintLayout contentLayout,
    @NonNull final TextView titleText,
    @NonNull final TextView subtitleText,
    @NonNull final MaterialButton primaryButton,
    @NonNull final View divider,
    @NonNull final MaterialButton secondaryButton,
    @NonNull final TextView textOne,
    @NonNull final TextView textTwo,
    @NonNull final TextView textThree,
    @NonNull final TextView textFour) {
        // Arguments are positional and several share the TextView type, so swapping two of them
        // here or in bind would still compile but point fields at the wrong views.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Get the root view for this binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root on every call; no lookup happens here.
        return rootView;
    }

    /**
     * Bind the views in the provided root view.
     *
     * @param rootView The root view, from which the views will be bound.
     *
     * @return A new binding for {@code layout/page_button_panel.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ButtonPanelBinding bind(@NonNull final View rootView) {
        // findChildViewById searches the views under rootView for the id and returns null if none
        // matches. Its generic result is cast to the declared type, which is why the method
        // suppresses unchecked warnings, and a view of another type with this id fails with
        // ClassCastException.
        @NonNull

        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(
                                rootView, R.id.panel_content_layout);

        if (contentLayout == null) {

        // getResourceName gives the full package-qualified name, so the error names the id instead
        // of showing its raw integer.
        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.panel_content_layout);

        // For example, a root without this id fails with "Missing required view with ID:
        // <package>:id/panel_content_layout", and none of the later lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView titleText = ViewBindings.findChildViewById(
                                rootView, R.id.panel_title_text);

        if (titleText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.panel_title_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView subtitleText = ViewBindings.findChildViewById(
                                rootView, R.id.panel_subtitle_text);

        if (subtitleText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.panel_subtitle_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final MaterialButton primaryButton = ViewBindings.findChildViewById(
                                rootView, R.id.primary_button);

        // Every check follows the same pattern, so when several ids are absent, the one reported
        // is the first in this order.
        if (primaryButton == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.primary_button);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final View divider = ViewBindings.findChildViewById(
                                rootView, R.id.divider);

        if (divider == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.divider);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final MaterialButton secondaryButton = ViewBindings.findChildViewById(
                                rootView, R.id.secondary_button);

        if (secondaryButton == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.secondary_button);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView textOne = ViewBindings.findChildViewById(
                                rootView, R.id.text_one);

        if (textOne == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.text_one);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView textTwo = ViewBindings.findChildViewById(
                                rootView, R.id.text_two);

        if (textTwo == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.text_two);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView textThree = ViewBindings.findChildViewById(
                                rootView, R.id.text_three);

        if (textThree == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.text_three);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView textFour = ViewBindings.findChildViewById(
                                rootView, R.id.text_four);

        if (textFour == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.text_four);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // The root is cast only after all ten children were found, so a root that is not a
        // LinearLayout throws ClassCastException here rather than earlier.
        return new ButtonPanelBinding(
                (LinearLayout) rootView,
                contentLayout,
                titleText,
                subtitleText,
                primaryButton,
                divider,
                secondaryButton,
                textOne,
                textTwo,
                textThree,
                textFour);
    }

    /**
     * Inflate and bind the views in the provided layout inflater.
     *
     * @param inflater The layout inflater to use to inflate the views.
     * @param parent An optional parent view.
     * @param attachToParent Whether to attach the inflated view to the parent.
     *
     * @return A new binding for {@code layout/page_button_panel.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false still lets the inflater take layout parameters from parent when parent is
        // non-null, while attaching is left to the explicit addView below.
        @NonNull
        final View rootView = inflater.inflate(R.layout.page_button_panel, parent, false);

        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(rootView);
        }

        // Binding the freshly inflated root gives inflate the same missing-view and cast
        // exceptions as bind; a root already added to parent stays attached if bind throws.
        return bind(rootView);
    }

}

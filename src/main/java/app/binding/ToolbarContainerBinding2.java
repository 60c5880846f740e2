package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the {@link CoordinatorLayout} defined in {@code layout/page_toolbar_container_2.xml}.
 */
public final class ToolbarContainerBinding2
implements ViewBinding {

    /**
     * All fields are final and non-null. Only bind creates instances, and only after the include
     * has been found.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarInclude;

    private ToolbarContainerBinding2(
    @NonNull final CoordinatorLayout rootView,
    @NonNull final ToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * Get the root view for this binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Bind the views in the provided root view.
     *
     * @param rootView The root view, from which the views will be bound.
     *
     * @return A new binding for {@code layout/page_toolbar_container_2.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ToolbarContainerBinding2 bind(@NonNull final View rootView) {
        // A missing include throws before any binding is built. For example, the message reads
        // "Missing required view with ID: <package>:id/toolbar_include".
        @NonNull

        final View toolbarInclude = ViewBindings.findChildViewById(
                                rootView, R.id.toolbar_include);

        if (toolbarInclude == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.toolbar_include);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // The include's root is handed on to ToolbarBinding.bind. This class keeps that binding,
        // not the raw view.
        final ToolbarBinding toolbarIncludeBinding = ToolbarBinding.bind(toolbarInclude);


        // A root that is not a CoordinatorLayout fails with ClassCastException here, after the
        // lookup has passed.
        return new ToolbarContainerBinding2(
                (CoordinatorLayout) rootView,
                toolbarIncludeBinding);
    }

    /**
     * Inflate and bind the views in the provided layout inflater, with no parent.
     *
     * @param inflater The layout inflater to use to inflate the views.
     *
     * @return A new binding for {@code layout/page_toolbar_container_2.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static ToolbarContainerBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the views in the provided layout inflater.
     *
     * @param inflater The layout inflater to use to inflate the views.
     * @param parent An optional parent view.
     * @param attachToParent Whether to attach the inflated view to the parent.
     *
     * @return A new binding for {@code layout/page_toolbar_container_2.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static ToolbarContainerBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching by hand keeps the inflated root, not parent, as the view passed to bind.
        @NonNull
        final View rootView = inflater.inflate(R.layout.page_toolbar_container_2, parent, false);

        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

}

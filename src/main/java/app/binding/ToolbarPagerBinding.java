package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the {@link CoordinatorLayout} defined in {@code layout/page_toolbar_pager.xml}.
 */
public final class ToolbarPagerBinding
implements ViewBinding {

    /**
     * Every field is final and set only by the private constructor. Only bind calls that
     * constructor, after every view has been found, so no field is null once an instance exists.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TabBarBinding toolbarInclude;

    @NonNull
    public final ViewStub loadingStub;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final ViewPager2 viewPager;

    private ToolbarPagerBinding(
    @NonNull final CoordinatorLayout rootView,
    @NonNull final TabBarBinding toolbarInclude,
    @NonNull final ViewStub loadingStub,
    @NonNull final ViewStub emptyStub,
    @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.loadingStub = loadingStub;
        this.emptyStub = emptyStub;
        this.viewPager = viewPager;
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
     * @return A new binding for {@code layout/page_toolbar_pager.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ToolbarPagerBinding bind(@NonNull final View rootView) {
        // Views are looked up in declaration order, and the first missing one throws, so later IDs
        // are never checked. Each result takes the declared variable's type, so a view of another
        // type under that ID fails with ClassCastException here.
        @NonNull

        final View toolbarInclude = ViewBindings.findChildViewById(
                                rootView, R.id.toolbar_include);

        if (toolbarInclude == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.toolbar_include);

        // The message holds the full resource name, for example "Missing required view with ID:
        // <package>:id/toolbar_include".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // Any failure inside TabBarBinding.bind surfaces before the stubs below are looked
        // up.
        final TabBarBinding toolbarIncludeBinding = TabBarBinding.bind(toolbarInclude);


        @NonNull

        final ViewStub loadingStub = ViewBindings.findChildViewById(
                                rootView, R.id.loading_stub);

        if (loadingStub == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.loading_stub);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final ViewStub emptyStub = ViewBindings.findChildViewById(
                                rootView, R.id.empty_stub);

        if (emptyStub == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.empty_stub);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final ViewPager2 viewPager = ViewBindings.findChildViewById(
                                rootView, R.id.view_pager);

        if (viewPager == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.view_pager);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // The root cast runs last. A root of another type fails with ClassCastException only after
        // all child lookups have passed.
        return new ToolbarPagerBinding(
                (CoordinatorLayout) rootView,
                toolbarIncludeBinding,
                loadingStub,
                emptyStub,
                viewPager);
    }

    /**
     * Inflate and bind the views in the provided layout inflater.
     *
     * @param inflater The layout inflater to use to inflate the views.
     * @param parent An optional parent view.
     * @param attachToParent Whether to attach the inflated view to the parent.
     *
     * @return A new binding for {@code layout/page_toolbar_pager.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from parent. Attaching by hand keeps the inflated root, not parent, as the view
        // that gets bound.
        @NonNull
        final View rootView = inflater.inflate(R.layout.page_toolbar_pager, parent, false);

        // parent must be non-null when attachToParent is true. The root is added before bind runs,
        // so if bind throws, the root stays in parent.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

}

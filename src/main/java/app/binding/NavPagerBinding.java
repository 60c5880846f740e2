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
 * A view binding for the {@link CoordinatorLayout} defined in {@code layout/page_nav_pager.xml}.
 */
public final class NavPagerBinding
implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The field name differs from its ID. It is found under R.id.toolbar_include and bound with
     * TabBarBinding.bind, so the include with that ID must suit TabBarBinding.
     */
    @NonNull
    public final TabBarBinding contentInclude;

    @NonNull
    public final ViewStub loadingStub;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final ViewPager2 viewPager;

    private NavPagerBinding(
    @NonNull final CoordinatorLayout rootView,
    @NonNull final TabBarBinding contentInclude,
    @NonNull final ViewStub loadingStub,
    @NonNull final ViewStub emptyStub,
    @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentInclude = contentInclude;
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
     * @return A new binding for {@code layout/page_nav_pager.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static NavPagerBinding bind(@NonNull final View rootView) {
        // Lookups run in declaration order, and the first missing view throws, so later IDs are
        // never checked. A view of the wrong type under an ID fails with ClassCastException at its
        // assignment.
        @NonNull

        final View contentInclude = ViewBindings.findChildViewById(
                                rootView, R.id.toolbar_include);

        if (contentInclude == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.toolbar_include);

        // For example, the message reads "Missing required view with ID:
        // <package>:id/toolbar_include".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // Any failure inside TabBarBinding.bind stops the lookups that follow.
        final TabBarBinding contentIncludeBinding = TabBarBinding.bind(contentInclude);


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

        // The root cast comes after all lookups. A root of another type fails with
        // ClassCastException only then.
        return new NavPagerBinding(
                (CoordinatorLayout) rootView,
                contentIncludeBinding,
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
     * @return A new binding for {@code layout/page_nav_pager.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static NavPagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the root layout params from parent.
        // The manual attach below keeps the inflated root as the bound view.
        @NonNull
        final View rootView = inflater.inflate(R.layout.page_nav_pager, parent, false);

        // parent must be non-null when attachToParent is true. The root is added before bind, so
        // if bind throws, it remains in parent.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

}

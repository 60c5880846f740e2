package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding whose root is an {@link AppBarLayout} holding an image, a toolbar and a title.
 */
public final class AppBarLogoBinding
implements ViewBinding {

    /**
     * This class has no inflate method. Instances come only from bind on an already inflated view
     * whose root is an AppBarLayout.
     */
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final ImageView mainLogo;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private AppBarLogoBinding(
    @NonNull final AppBarLayout rootView,
    @NonNull final ImageView mainLogo,
    @NonNull final MaterialToolbar toolbar,
    @NonNull final TextView toolbarTitle) {
        this.rootView = rootView;
        this.mainLogo = mainLogo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Get the root view for this binding.
     */
    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * Bind the views in the provided root view.
     *
     * @param rootView The root view, from which the views will be bound.
     *
     * @return A new binding for the given root view.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static AppBarLogoBinding bind(@NonNull final View rootView) {
        // Lookups follow declaration order, and the first missing view throws. A view of another
        // type under an ID fails with ClassCastException at its assignment.
        @NonNull

        final ImageView mainLogo = ViewBindings.findChildViewById(
                                rootView, R.id.logo_image);

        if (mainLogo == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.logo_image);

        // For example, the message reads "Missing required view with ID: <package>:id/logo_image".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final MaterialToolbar toolbar = ViewBindings.findChildViewById(
                                rootView, R.id.toolbar);

        if (toolbar == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.toolbar);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView toolbarTitle = ViewBindings.findChildViewById(
                                rootView, R.id.title_text);

        if (toolbarTitle == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.title_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // The root cast runs after all three lookups. A root that is not an AppBarLayout fails
        // with ClassCastException only then.
        return new AppBarLogoBinding(
                (AppBarLayout) rootView,
                mainLogo,
                toolbar,
                toolbarTitle);
    }

}

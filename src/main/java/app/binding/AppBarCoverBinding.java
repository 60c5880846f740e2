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
public final class AppBarCoverBinding
implements ViewBinding {

    /**
     * This class has no inflate method. Instances come only from bind on an existing view whose
     * root is an AppBarLayout.
     */
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    private AppBarCoverBinding(
    @NonNull final AppBarLayout rootView,
    @NonNull final ImageView coverImage,
    @NonNull final MaterialToolbar toolbar,
    @NonNull final TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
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
    public static AppBarCoverBinding bind(@NonNull final View rootView) {
        // The lookups match AppBarLogoBinding's apart from this image's ID, cover_image. The first
        // missing view throws, and later ones are not checked.
        @NonNull

        final ImageView coverImage = ViewBindings.findChildViewById(
                                rootView, R.id.cover_image);

        if (coverImage == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.cover_image);

        // For example, the message reads "Missing required view with ID:
        // <package>:id/cover_image".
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

        final TextView titleText = ViewBindings.findChildViewById(
                                rootView, R.id.title_text);

        if (titleText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.title_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // The root cast runs after the three lookups. A root that is not an AppBarLayout fails
        // with ClassCastException only then.
        return new AppBarCoverBinding(
                (AppBarLayout) rootView,
                coverImage,
                toolbar,
                titleText);
    }

}

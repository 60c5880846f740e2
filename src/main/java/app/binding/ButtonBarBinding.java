/*
 * Binds the theme-articles layout to typed fields. inflate builds the view tree from
 * R.layout.activity_theme_articles and hands its root to bind. bind finds each required child by
 * id and wraps the toolbar and mini-player includes in their own bindings. It stops at the first
 * missing view and throws with that view's resource name, so a binding exists only when every
 * field is filled. An instance holds nothing beyond these final view references, set once in the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.R;

/**
 * Button bar screen binding. toolbar and podcastMiniPlayer are included layouts, each wrapped in its own
 * binding class.
 */
public final class ButtonBarBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the given view to CoordinatorLayout, so
     * a layout with another root type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Wraps the view with id toolbar by passing it to ToolbarBinding.bind, so that class decides
     * which views inside the include are required.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout followEntityArea;

    @NonNull
    public final MaterialButton followThemeButton;

    /**
     * Built from the view with id podcast_mini_player through BodyBinding.bind rather than kept as
     * a plain view.
     */
    @NonNull
    public final BodyBinding podcastMiniPlayer;

    /**
     * A ViewStub leaves the tree once it is inflated. After that, this reference points at a
     * detached stub, and the inflated content has to be reached another way.
     */
    @NonNull
    public final ViewStub listStub;

    /**
     * Filled from id theme_caption, so the field name and the id differ.
     */
    @NonNull
    public final TextView caption;

    @NonNull
    public final ImageView themePhotoImageView;

    @NonNull
    public final MaterialButton unfollowThemeButton;

    @NonNull
    public final ProgressBar progressBar;

    private ButtonBarBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull LinearLayout followEntityArea, @NonNull MaterialButton followThemeButton,
            @NonNull BodyBinding podcastMiniPlayer, @NonNull ViewStub listStub,
            @NonNull TextView caption, @NonNull ImageView themePhotoImageView,
            @NonNull MaterialButton unfollowThemeButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.followEntityArea = followEntityArea;
        this.followThemeButton = followThemeButton;
        this.podcastMiniPlayer = podcastMiniPlayer;
        this.listStub = listStub;
        this.caption = caption;
        this.themePhotoImageView = themePhotoImageView;
        this.unfollowThemeButton = unfollowThemeButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived LayoutParams. attachToParent is false,
        // so parent.addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams from parent while
        // leaving the attaching to the next step. parent must be non-null when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_theme_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block to the lines after it, with id still
        // holding the id that failed. For example, if follow_theme_button is absent, id equals
        // R.id.follow_theme_button at the break, and the message names it.
        missingId: {
            id = R.id.toolbar;
            View toolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (toolbar_ == null) {
                break missingId;
            }
            // The include is bound as soon as it is found. If ToolbarBinding.bind throws for a
            // view missing inside it, that error surfaces before any later lookup here.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar_);

            id = R.id.follow_entity_area;
            LinearLayout followEntityArea = ViewBindings.findChildViewById(rootView, id);
            if (followEntityArea == null) {
                break missingId;
            }

            id = R.id.follow_theme_button;
            MaterialButton followThemeButton = ViewBindings.findChildViewById(rootView, id);
            if (followThemeButton == null) {
                break missingId;
            }

            id = R.id.podcast_mini_player;
            View podcastMiniPlayer_ = ViewBindings.findChildViewById(rootView, id);
            if (podcastMiniPlayer_ == null) {
                break missingId;
            }
            BodyBinding binding_podcastMiniPlayer = BodyBinding.bind(podcastMiniPlayer_);

            id = R.id.list_stub;
            ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
            if (listStub == null) {
                break missingId;
            }

            id = R.id.theme_caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.theme_photo_image_view;
            ImageView themePhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (themePhotoImageView == null) {
                break missingId;
            }

            id = R.id.unfollow_theme_button;
            MaterialButton unfollowThemeButton = ViewBindings.findChildViewById(rootView, id);
            if (unfollowThemeButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root cast happens here, after the
            // lookups rather than before them.
            return new ButtonBarBinding((CoordinatorLayout) rootView, binding_toolbar,
                    followEntityArea, followThemeButton, binding_podcastMiniPlayer, listStub, caption,
                    themePhotoImageView, unfollowThemeButton, progressBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

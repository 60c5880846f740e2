package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.norlanix.android.reader.R;

/**
 * Binding of the search screen, whose root is also exposed as mainContainer. header and
 * podcastMiniPlayer are included layouts wrapped in their own bindings.
 */
public final class StubListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final CoordinatorLayout mainContainer;

    @NonNull
    public final BodyBinding podcastMiniPlayer;

    @NonNull
    public final ProgressBar progressBar;

    private StubListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull HeaderBinding header, @NonNull CoordinatorLayout mainContainer,
            @NonNull BodyBinding podcastMiniPlayer, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.header = header;
        this.mainContainer = mainContainer;
        this.podcastMiniPlayer = podcastMiniPlayer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind sees the layout root. Attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The include has its own id, so R.id.toolbar stays the id of the Toolbar inside it.
            id = R.id.search_header;
            View header_ = ViewBindings.findChildViewById(rootView, id);
            if (header_ == null) {
                break missingId;
            }
            HeaderBinding binding_header = HeaderBinding.bind(header_);

            // The root is cast rather than looked up, since lookups search only below rootView.
            // mainContainer and getRoot return the same object.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

            id = R.id.podcast_mini_player;
            View podcastMiniPlayer_ = ViewBindings.findChildViewById(rootView, id);
            if (podcastMiniPlayer_ == null) {
                break missingId;
            }
            // The included layout reaches its binding only after the null check, so
            // BodyBinding.bind never gets null.
            BodyBinding binding_podcastMiniPlayer = BodyBinding.bind(podcastMiniPlayer_);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new StubListBinding((CoordinatorLayout) rootView, binding_header, mainContainer,
                    binding_podcastMiniPlayer, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

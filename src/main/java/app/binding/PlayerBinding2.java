/*
 * Binds the layout activity_podcast_player into a toolbar binding and fourteen typed views. These
 * are a control row, a progress bar, a seek bar, a poster, five ImageViews with ids end, next,
 * previous, shuffle and start, and the title, info, subtitle and time texts. Both inflate
 * overloads end in bind. bind looks the children up in a fixed order, stops at the first one
 * missing and throws with its resource name. Callers read the public fields; the class holds
 * nothing else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * bind runs fifteen lookups, one for each field besides the root. Each new view in the layout
 * therefore needs its own step in bind and its own constructor parameter.
 */
public final class PlayerBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Container with id controls. The ImageViews below are found by their own ids from the root,
     * not through this container.
     */
    @NonNull
    public final LinearLayout controls;

    /**
     * ProgressBar with id progress, separate from seekBar. Both are required.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView currentTitle;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView end;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView previous;

    @NonNull
    public final ImageView shuffle;

    @NonNull
    public final ImageView start;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView trackPoster;

    @NonNull
    public final TextView timeCurrent;

    @NonNull
    public final TextView timeDuration;

    @NonNull
    public final TextView trackSubtitle;

    /**
     * Private: instances come only from bind, where each argument has already been null-checked.
     */
    private PlayerBinding2(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull LinearLayout controls, @NonNull ProgressBar progress,
            @NonNull TextView currentTitle, @NonNull TextView infoText, @NonNull ImageView end,
            @NonNull ImageView next, @NonNull ImageView previous, @NonNull ImageView shuffle,
            @NonNull ImageView start, @NonNull SeekBar seekBar, @NonNull ImageView trackPoster,
            @NonNull TextView timeCurrent, @NonNull TextView timeDuration,
            @NonNull TextView trackSubtitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.controls = controls;
        this.progress = progress;
        this.currentTitle = currentTitle;
        this.infoText = infoText;
        this.end = end;
        this.next = next;
        this.previous = previous;
        this.shuffle = shuffle;
        this.start = start;
        this.seekBar = seekBar;
        this.trackPoster = trackPoster;
        this.timeCurrent = timeCurrent;
        this.timeDuration = timeDuration;
        this.trackSubtitle = trackSubtitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root gets no LayoutParams from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs LayoutParams here. Attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_podcast_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block to the lines after it, where id still
        // names the view that was not found. For example, if track_poster is absent, the eleven
        // lookups before it succeed and the message names track_poster.
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound before the other lookups, so a view missing inside the toolbar
            // include surfaces from ToolbarBinding.bind first.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.controls;
            LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.current_title;
            TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentTitle == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.end;
            ImageView end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            ImageView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.shuffle;
            ImageView shuffle = ViewBindings.findChildViewById(rootView, id);
            if (shuffle == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            // Typed as SeekBar. The generic lookup casts at this assignment, so a view of another
            // type under this id fails with ClassCastException.
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.track_poster;
            ImageView trackPoster = ViewBindings.findChildViewById(rootView, id);
            if (trackPoster == null) {
                break missingId;
            }

            id = R.id.time_current;
            TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (timeCurrent == null) {
                break missingId;
            }

            id = R.id.time_duration;
            TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
            if (timeDuration == null) {
                break missingId;
            }

            id = R.id.track_subtitle;
            TextView trackSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (trackSubtitle == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout last, after all children are found.
            return new PlayerBinding2((CoordinatorLayout) rootView, binding_toolbar, controls,
                    progress, currentTitle, infoText, end, next, previous, shuffle, start, seekBar,
                    trackPoster, timeCurrent, timeDuration, trackSubtitle);
        }
        // id still holds the failed lookup's value, which is turned into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows the podcast list screen. The constructor gives the base activity a single shared inflater
 * for its view binding. initContent sets the toolbar title, calls setupToolbar and puts a new
 * PodcastsFragment in the content area.
 */
package sk.norlanix.android.reader;

import app.article.PodcastsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import databinding.ActivityPodcastsBinding;

public final class PodCastsActivity extends BindingActivity {

    public PodCastsActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();

        ((ActivityPodcastsBinding) getBinding()).toolbarBinding.title.setText(getString(R.string.podcasts));
        setupToolbar();
        replaceContent(new PodcastsFragment());
    }

    /**
     * A one-argument function object passed to the base constructor. invoke casts its argument to
     * LayoutInflater and returns the inflated ActivityPodcastsBinding, which is never null.
     */
    static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final ActivityPodcastsBinding inflate(LayoutInflater it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityPodcastsBinding activityPodcastsBinding = ActivityPodcastsBinding.inflate(it);
            Intrinsics.checkNotNullExpressionValue(activityPodcastsBinding, "inflate(...)");
            return activityPodcastsBinding;
        }

        @Override
        public Object invoke(Object obj) {
            return inflate((LayoutInflater) obj);
        }
    }
}

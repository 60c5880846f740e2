/*
 * Inflates a PlayerBinding through the BindingInflater function object and plays the STREAM_URL
 * extra in its player view. onDestroy releases that player before the superclass's own teardown.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.PlayerBinding;

import android.view.LayoutInflater;

/**
 * Plays the video stream of the STREAM_URL extra full screen, with an untitled toolbar.
 */
public final class VideoActivity extends BindingActivity {

    public VideoActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((PlayerBinding) getBinding()).toolbar.toolbar.setTitle(null);
        enableHomeNavigation();

        String streamUrl = getIntent().getStringExtra("STREAM_URL");
        ((PlayerBinding) getBinding()).playerView.play(streamUrl);
    }

    @Override
    protected void onDestroy() {
        ((PlayerBinding) getBinding()).playerView.release();
        super.onDestroy();
    }

    /**
     * A Kotlin Function1 of arity 1: invoke casts its argument to LayoutInflater and returns the
     * inflated PlayerBinding.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final PlayerBinding inflate(LayoutInflater inflater) {
            PlayerBinding inflate = PlayerBinding.inflate(inflater);
            return inflate;
        }

        @Override
        public Object invoke(Object p1) {
            return inflate((LayoutInflater) p1);
        }
    }
}

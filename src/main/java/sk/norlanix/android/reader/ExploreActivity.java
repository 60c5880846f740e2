/*
 * Hosts a HomeFragment below a header bar and shows a progress bar while the content loads.
 * initContent sets the title, turns on home navigation and calls loadExploreFragment, which makes
 * the progress bar visible before replacing the content. onVisibility later shows or hides that
 * same bar. Each resume binds the podcast mini player.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.article.HomeFragment;
import app.billing.PodcastMiniPlayerController;
import app.binding.CoordinatorContentBinding;
import app.binding.BodyBinding;
import app.reader.RefreshListener;
import app.reader.VisibilityListener;

import android.view.LayoutInflater;
import android.view.View;

public final class ExploreActivity extends BindingActivity implements RefreshListener, VisibilityListener {

    public ExploreActivity() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * The bar is made visible first, so it stays on screen until onVisibility(false) hides it.
     */
    private void loadExploreFragment() {
        ((CoordinatorContentBinding) getBinding()).progressBar.setVisibility(View.VISIBLE);
        replaceContent(HomeFragment.Companion.newInstance());
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((CoordinatorContentBinding) getBinding()).includedHeader.title.setText(getString(2131951859));
        enableHomeNavigation();
        loadExploreFragment();
    }

    @Override
    public void onRefresh() { }

    /**
     * true shows the progress bar; false removes it from the layout with GONE rather than
     * INVISIBLE.
     */
    @Override
    public void onVisibility(boolean visible) {
        ((CoordinatorContentBinding) getBinding()).progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PodcastMiniPlayerController controller = PodcastMiniPlayerController.INSTANCE;
        BodyBinding podcastMiniPlayer = ((CoordinatorContentBinding) getBinding()).podcastMiniPlayer;
        controller.bind(this, podcastMiniPlayer);
    }

    /**
     * Gives BindingActivity a CoordinatorContentBinding, which matches the casts on getBinding()
     * in this class.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final CoordinatorContentBinding inflate(LayoutInflater inflater) {
            CoordinatorContentBinding inflate = CoordinatorContentBinding.inflate(inflater);
            return inflate;
        }

        @Override
        public Object invoke(Object p1) {
            return inflate((LayoutInflater) p1);
        }
    }
}

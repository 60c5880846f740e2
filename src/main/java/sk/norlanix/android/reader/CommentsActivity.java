/*
 * Shows comments in an ArticleDetailFragment loaded from the COMMENTS_URL intent extra, below a
 * toolbar titled with the comments string. initContent places the fragment under the tag
 * FRG_COMMENTS, and each later callback finds it again by that tag through findCommentsFragment.
 * The options menu opens a FontSizeDialog, and onPage and onPageDone pass text size changes to the
 * fragment. Each resume can refresh the fragment's access token, then binds the podcast mini
 * player and reports the screen to analytics.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsTracker2;
import app.analytics.AuthHelper;
import app.article.ArticleDetailFragment;
import app.billing.PodcastMiniPlayerController;
import app.binding.CoordinatorToolbarBinding;
import app.binding.BodyBinding;
import app.reader.profile.FontSizeDialog;
import app.reader.PageListener;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

public final class CommentsActivity extends BindingActivity implements PageListener {

    public CommentsActivity() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Returns null when no fragment has the tag or the fragment is of another type, so every
     * caller must null-check. The tag must match the one used in initContent.
     */
    private ArticleDetailFragment findCommentsFragment() {
        Fragment fragment = findFragmentByTag("FRG_COMMENTS");
        return fragment instanceof ArticleDetailFragment ? (ArticleDetailFragment) fragment : null;
    }

    private void showBottomSheet() {
        FontSizeDialog bottomSheet = new FontSizeDialog();
        bottomSheet.show(getSupportFragmentManager(), "FRG_BOTTOM_SHEET");
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((CoordinatorToolbarBinding) getBinding()).includedToolbar.title.setText(getString(R.string.comments_title));
        enableHomeNavigation();

        // If the extra is missing, null is passed on to the fragment factory unchanged.
        String commentsUrl = getIntent().getStringExtra("COMMENTS_URL");
        replaceContentWithTag(ArticleDetailFragment.ArticleDetailFactory.newInstance(commentsUrl), "FRG_COMMENTS");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.comments, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through to the superclass.
        if (item.getItemId() == R.id.action_font_size) {
            showBottomSheet();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is refreshed only when consumeLogoutEvent returns true, and nothing happens if
        // the fragment is not found.
        if (AuthHelper.INSTANCE.consumeLogoutEvent()) {
            ArticleDetailFragment fragment = findCommentsFragment();
            if (fragment != null) {
                fragment.refreshAccessToken();
            }
        }
        PodcastMiniPlayerController controller = PodcastMiniPlayerController.INSTANCE;
        BodyBinding podcastMiniPlayer = ((CoordinatorToolbarBinding) getBinding()).podcastMiniPlayer;
        // The binding runs on each resume rather than once in initContent, so the mini player is
        // attached again every time the screen returns.
        controller.bind(this, podcastMiniPlayer);
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, getString(R.string.comments_title));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }

    @Override
    public void onPage(int page) {
        ArticleDetailFragment fragment = findCommentsFragment();
        if (fragment != null) {
            fragment.toggleTextSize(page);
        }
    }

    @Override
    public void onPageDone() {
        ArticleDetailFragment fragment = findCommentsFragment();
        if (fragment != null) {
            fragment.resetTextSize();
        }
    }

    /**
     * Passed to the BindingActivity constructor. invoke casts its argument to LayoutInflater and
     * returns a CoordinatorToolbarBinding, which is why every getBinding() result here is cast to
     * that type.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final CoordinatorToolbarBinding inflate(LayoutInflater inflater) {
            CoordinatorToolbarBinding inflate = CoordinatorToolbarBinding.inflate(inflater);
            return inflate;
        }

        @Override
        public Object invoke(Object p1) {
            return inflate((LayoutInflater) p1);
        }
    }
}

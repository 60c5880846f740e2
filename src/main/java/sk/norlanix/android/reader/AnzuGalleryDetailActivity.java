/*
 * Shows gallery images one per page in a ViewPager2. initContent reads a start position. When the
 * Intent carries an IMAGES_DATA list, it builds the pager from that list at once; otherwise it
 * shows a placeholder and asks ArticleService to load the gallery from GALLERY_URL. A successful
 * load goes through GalleryLoadedCallback, which hides the placeholder and builds the pager. A
 * failure goes through GalleryErrorCallback to a snackbar whose refresh action,
 * GalleryRetryAction, calls loadGallery again with the same URL and position.
 */
package sk.norlanix.android.reader;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsTracker2;
import app.binding.PagerCoordinatorBinding;
import app.extensions.SnackbarExtensionsKt;
import app.article.GalleryDetailFragment2;
import app.network.ArticleService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.AnzuGalleryData;
import sk.norlanix.android.reader.data.ApiError;

public final class AnzuGalleryDetailActivity extends BindingActivity {
    public AnzuGalleryDetailActivity() {
        super(AnzuGalleryDetailActivityInflater.INSTANCE);
    }

    /**
     * Shows the placeholder before the request so that it covers the area until
     * GalleryLoadedCallback hides it. On error the placeholder stays visible, and the snackbar's
     * retry comes back here with the same arguments.
     */
    private final void loadGallery(final String galleryUrl, final int position) {
        View placeholder = ((PagerCoordinatorBinding) this.getBinding()).imagePlaceHolder;
        Intrinsics.checkNotNullExpressionValue(placeholder, "imagePlaceHolder");
        placeholder.setVisibility(View.VISIBLE);
        ArticleService.INSTANCE.loadAnzuGallery(galleryUrl, new GalleryLoadedCallback(this, position), new GalleryErrorCallback(this, galleryUrl, position));
    }

    /**
     * Builds a new adapter with one GalleryDetailFragment2 per image, in list order, and installs
     * it on the pager. A null list gives an empty pager with zero items.
     */
    private final void setupPager(int position, List<AnzuGalleryData.Image> galleryImages) {
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this);
        Collection<AnzuGalleryData.Image> images = galleryImages;
        if (images != null) {
            Iterator<AnzuGalleryData.Image> iterator = images.iterator();

            while (iterator.hasNext()) {
                AnzuGalleryData.Image image = iterator.next();
                adapter.addFragment(GalleryDetailFragment2.Companion.newInstance(image));
            }
        }

        ViewPager2 pager = ((PagerCoordinatorBinding) this.getBinding()).pager;
        pager.setAdapter(adapter);
        // Opens on the requested page: with five images and position 2, the third image is shown
        // first. ViewPager2 clamps a position past the last index to the last page.
        pager.setCurrentItem(position);
        // Stops the pager from saving and restoring its own state together with the activity's
        // view hierarchy.
        pager.setSaveEnabled(false);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((PagerCoordinatorBinding) this.getBinding()).includedHeader.toolbar.setTitle(null);
        this.enableHomeNavigation();
        // Defaults to the first page when no SELECTED_POSITION extra is given.
        int position = this.getIntent().getIntExtra("SELECTED_POSITION", 0);
        String galleryUrl = this.getIntent().getStringExtra("GALLERY_URL");
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        ArrayList images;
        if (Build.VERSION.SDK_INT >= 33) {
            images = intent.getParcelableArrayListExtra("IMAGES_DATA", AnzuGalleryData.Image.class);
        } else {
            images = intent.getParcelableArrayListExtra("IMAGES_DATA");
        }

        // Images handed over by the caller are shown directly, otherwise the gallery is loaded
        if (images != null) {
            this.setupPager(position, (List<AnzuGalleryData.Image>) images);
        } else {
            // galleryUrl may be null here if neither extra was supplied; it is passed to the
            // service as it is.
            this.loadGallery(galleryUrl, position);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, this.getString(R.string.gallery_title));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }

    /**
     * Serves fragments that were built in advance instead of creating them on demand.
     * createFragment returns the stored instance for each position, and the item count is the list
     * size. addFragment sends no change notification, so setupPager adds every fragment before it
     * sets the adapter.
     */
    private final class GalleryPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public GalleryPagerAdapter(FragmentActivity fa) {
            super(fa);
            Intrinsics.checkNotNullParameter(fa, "fa");
        }

        @Override
        public Fragment createFragment(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        public final void addFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.fragments.add(fragment);
        }
    }

    /**
     * Static bridge that lets GalleryRetryAction, a separate class, reach the private loadGallery.
     */
    public static final void retryLoadGallery(AnzuGalleryDetailActivity activity, String url, int position) {
        activity.loadGallery(url, position);
    }

    public static final void showGalleryImages(AnzuGalleryDetailActivity activity, int position, List images) {
        activity.setupPager(position, (List<AnzuGalleryData.Image>) images);
    }

    /**
     * Success handler passed to loadAnzuGallery. It keeps the activity and the requested position
     * so that the pager opens on the page that was asked for.
     */
    final class GalleryLoadedCallback extends Lambda implements Function1 {
        final int position;
        final AnzuGalleryDetailActivity activity;

        GalleryLoadedCallback(AnzuGalleryDetailActivity activity, int position) {
            super(1);
            this.activity = activity;
            this.position = position;
        }

        public final void onLoaded(AnzuGalleryData galleryData) {
            Intrinsics.checkNotNullParameter(galleryData, "galleryData");
            View placeholder = ((PagerCoordinatorBinding) this.activity.getBinding()).imagePlaceHolder;
            Intrinsics.checkNotNullExpressionValue(placeholder, "imagePlaceHolder");
            // The placeholder is hidden only here, so it stays up while an error snackbar is
            // shown.
            placeholder.setVisibility(View.GONE);
            AnzuGalleryDetailActivity target = this.activity;
            // If getImages returns null, setupPager builds an empty pager.
            target.setupPager(this.position, galleryData.getImages());
        }

        @Override
        public Object invoke(Object o) {
            onLoaded((AnzuGalleryData) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure handler for loadAnzuGallery. It keeps the URL and position so that the retry action
     * repeats the same request.
     */
    final class GalleryErrorCallback extends Lambda implements Function1 {
        final String galleryUrl;
        final int position;
        final AnzuGalleryDetailActivity activity;

        GalleryErrorCallback(AnzuGalleryDetailActivity activity, String galleryUrl, int position) {
            super(1);
            this.activity = activity;
            this.galleryUrl = galleryUrl;
            this.position = position;
        }

        public final void onError(ApiError it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CoordinatorLayout root = ((PagerCoordinatorBinding) this.activity.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The content of the ApiError does not change the message. The refresh action calls
            // loadGallery again through GalleryRetryAction.
            SnackbarExtensionsKt.showSnackbarWithAction(root, R.string.error_title, R.string.refresh, new GalleryRetryAction(this.activity, this.galleryUrl, this.position));
        }

        @Override
        public Object invoke(Object o) {
            onError((ApiError) o);
            return Unit.INSTANCE;
        }
    }
}

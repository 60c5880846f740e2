/*
 * Pages through gallery images in a ViewPager2, with one GalleryDetailFragment per image, starting
 * at the SELECTED_POSITION extra. initContent uses the image list from the IMAGES_DATA extra if
 * present and calls showImages at once. Otherwise loadGallery fetches the list through
 * ArticleService using the GALLERY_URL extra. A placeholder is shown during the fetch. On success
 * it is hidden and showImages runs; on failure a snackbar appears whose refresh action calls
 * loadGallery again with the same URL and position.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.analytics.AnalyticsTracker2;
import app.article.GalleryDetailFragment;
import app.binding.PagerCoordinatorBinding;
import app.extensions.SnackbarExtensionsKt;
import app.network.ArticleService;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.GalleryData;
import sk.norlanix.android.reader.data.GalleryImages;

public final class GalleryDetailActivity extends BindingActivity {

    public GalleryDetailActivity() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Both callbacks capture galleryUrl and position, so a retry repeats the same request and
     * opens at the same page.
     */
    private void loadGallery(final String galleryUrl, final int position) {
        ((PagerCoordinatorBinding) getBinding()).imagePlaceHolder.setVisibility(View.VISIBLE);

        Function1 onGalleryLoaded = new Function1() {
            public final void onGalleryLoaded(GalleryData galleryData) {
                ((PagerCoordinatorBinding) GalleryDetailActivity.this.getBinding()).imagePlaceHolder.setVisibility(View.GONE);
                GalleryDetailActivity.this.showImages(position, galleryData.getImages());
            }

            @Override
            public Object invoke(Object galleryData) {
                onGalleryLoaded((GalleryData) galleryData);
                return Unit.INSTANCE;
            }
        };

        Function1 onGalleryError = new Function1() {
            // The placeholder stays visible after an error, because only the success path hides
            // it.
            public final void onGalleryError(ApiError it) {
                CoordinatorLayout root = ((PagerCoordinatorBinding) GalleryDetailActivity.this.getBinding()).getRoot();
                SnackbarExtensionsKt.showSnackbarWithAction(root, R.string.error_title, R.string.refresh, new Function0() {
                    public final void loadGallery() {
                        GalleryDetailActivity.this.loadGallery(galleryUrl, position);
                    }

                    @Override
                    public Object invoke() {
                        loadGallery();
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object invoke(Object apiError) {
                onGalleryError((ApiError) apiError);
                return Unit.INSTANCE;
            }
        };

        ArticleService.INSTANCE.loadGalleryItems(galleryUrl, onGalleryLoaded, onGalleryError);
    }

    /**
     * A new adapter is built on each call. A null list leaves it empty, so the pager shows no
     * pages.
     */
    private void showImages(int position, List imagesEntity) {
        ImagePagerAdapter adapter = new ImagePagerAdapter(this);

        if (imagesEntity != null) {
            for (Object image : imagesEntity) {
                // Each element is cast to GalleryImages, so the list must hold only that type.
                adapter.addFragment(GalleryDetailFragment.Companion.newInstance((GalleryImages) image));
            }
        }

        ViewPager2 viewPager = ((PagerCoordinatorBinding) getBinding()).pager;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // With saving turned off, ViewPager2 does not save or restore its own state, such as the
        // current page.
        viewPager.setSaveEnabled(false);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((PagerCoordinatorBinding) getBinding()).includedHeader.toolbar.setTitle(null);
        enableHomeNavigation();

        // Defaults to 0, the first image, when the extra is absent.
        final int selectedPosition = getIntent().getIntExtra("SELECTED_POSITION", 0);
        final String galleryUrl = getIntent().getStringExtra("GALLERY_URL");
        Intent intent = getIntent();
        // From API 33 (TIRAMISU) the typed overload is used; earlier versions use the untyped one.
        ArrayList images = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? intent.getParcelableArrayListExtra("IMAGES_DATA", GalleryImages.class)
                : intent.getParcelableArrayListExtra("IMAGES_DATA");

        // A list passed in the intent skips the network request entirely. An empty but present
        // list still takes this branch and gives an empty pager; only a missing list triggers
        // loadGallery.
        if (images != null) {
            showImages(selectedPosition, images);
        } else {
            loadGallery(galleryUrl, selectedPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, getString(R.string.gallery_title));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }

    /**
     * Provides the PagerCoordinatorBinding that getBinding() is cast to in this class.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final PagerCoordinatorBinding inflate(LayoutInflater inflater) {
            PagerCoordinatorBinding inflate = PagerCoordinatorBinding.inflate(inflater);
            return inflate;
        }

        @Override
        public Object invoke(Object p1) {
            return inflate((LayoutInflater) p1);
        }
    }

    /**
     * Keeps prebuilt fragments in a list. createFragment returns the fragment stored at that index.
     */
    private static final class ImagePagerAdapter extends FragmentStateAdapter {

        private final List fragments = new ArrayList<>();

        public ImagePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // List.get throws for a position outside 0 to size-1, so the pager must request no
            // more pages than getItemCount reports.
            return (Fragment) this.fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        /**
         * Adding a fragment does not notify the adapter, which is why showImages fills the list
         * before calling setAdapter.
         */
        public final void addFragment(Fragment fragment) {
            this.fragments.add(fragment);
        }
    }
}

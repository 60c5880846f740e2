/*
 * Shows one gallery. The URL comes from the fragment arguments and is fetched through
 * ArticleService; the result fills the title and description views and a four-column image grid. A
 * failed fetch shows a snackbar whose refresh action repeats the fetch with the same URL. Tapping
 * a grid cell opens AnzuGalleryDetailActivity with that position and a copy of the whole image
 * list. The nested handler classes reach back into the fragment through the static helper methods,
 * and each view step goes through the binding and is skipped when it is null.
 */
package app.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GalleryAdapter;
import app.binding.FragmentGalleryBinding;
import app.extensions.SnackbarExtensionsKt;
import app.network.ArticleService;
import app.analytics.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.AnzuGalleryDetailActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AnzuGalleryData;
import sk.norlanix.android.reader.data.ApiError;

public final class GalleryFragment2 extends BindingFragment {
    /**
     * Holds newInstance, the factory that creates this fragment with its URL argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Column count of the image grid, fixed at 4 by the constructor.
     */
    private final int spanCount;

    public GalleryFragment2() {
        // Hands the gallery binding inflater to the base class, which backs the getBinding() calls
        // used by every view step below.
        super(GalleryBindingInflater.INSTANCE);
        this.spanCount = 4;
    }

    /**
     * Static bridge used by the retry action; it reloads with the URL captured when the failed
     * load started.
     */
    public static final void onRetry(GalleryFragment2 fragment, String url) {
        fragment.loadGallery(url);
    }

    /**
     * Static bridges for the load and click handlers; each one just forwards to the matching
     * private method.
     */
    public static final void onGalleryLoaded(GalleryFragment2 fragment, AnzuGalleryData galleryData) {
        fragment.bindGalleryTexts(galleryData);
    }

    public static final void setupImageList(GalleryFragment2 fragment, AnzuGalleryData galleryData) {
        fragment.setupGrid(galleryData);
    }

    public static final void openImageDetail(GalleryFragment2 fragment, int position, ArrayList images) {
        fragment.startDetailActivity(position, images);
    }

    /**
     * Starts an asynchronous fetch and returns at once. The url may be null when the argument was
     * absent, and the retry handler captures it so that a retry repeats exactly this request.
     */
    private final void loadGallery(final String url) {
        class GalleryLoadedHandler extends Lambda implements Function1 {

            GalleryLoadedHandler() {
                super(1);
            }

            /**
             * Texts are bound before the grid is built, and both steps read the same galleryData
             * object.
             */
            public final void handleLoaded(AnzuGalleryData galleryData) {
                Intrinsics.checkNotNullParameter(galleryData, "galleryData");
                onGalleryLoaded(GalleryFragment2.this, galleryData);
                setupImageList(GalleryFragment2.this, galleryData);
            }

            @Override
            public Object invoke(Object galleryData) {
                handleLoaded((AnzuGalleryData) galleryData);
                return Unit.INSTANCE;
            }
        }
        class GalleryErrorHandler extends Lambda implements Function1 {
            GalleryErrorHandler() {
                super(1);
            }

            public final void handleError(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The binding may be null if the view is gone by the time the error arrives; in
                // that case no snackbar is shown and nothing else happens.
                FragmentGalleryBinding binding = (FragmentGalleryBinding) getBinding();

                if(binding != null) {
                    LinearLayout rootLayout = binding.getRoot();

                    if(rootLayout != null) {
                        // Retries loading the same gallery from the snackbar action
                        class RetryHandler extends Lambda implements Function0 {
                            RetryHandler() {
                                super(0);
                            }

                            public final void retry() {
                                onRetry(GalleryFragment2.this, url);
                            }

                            @Override
                            public Object invoke() {
                                retry();
                                return Unit.INSTANCE;
                            }
                        }
                        // The snackbar is anchored to the root layout and shows the error title
                        // with a refresh action. Pressing the action calls loadGallery again, and
                        // a second failure shows a new snackbar.
                        SnackbarExtensionsKt.showSnackbarWithAction(
                            rootLayout, 
                            R.string.error_title, 
                            R.string.refresh, 
                            new RetryHandler()
                        );
                    } 
                }

            }

            @Override
            public Object invoke(Object error) {
                handleError((ApiError) error);
                return Unit.INSTANCE;
            }
        }
        // Success and error are reported only through the two function objects; this method does
        // not wait for the result.
        ArticleService.INSTANCE.loadAnzuGallery(url, new GalleryLoadedHandler(), new GalleryErrorHandler());
    }

    /**
     * The title goes into nameTextView and the description into descriptionTextView. Each view is hidden (8)
     * when its text is null or empty. The author view is always hidden.
     */
    private final void bindGalleryTexts(AnzuGalleryData galleryData) {
        // All three views are updated only when the binding exists. A null galleryData hides both
        // text views, because title and description both resolve to null.
        FragmentGalleryBinding binding = (FragmentGalleryBinding) getBinding();
        if (binding != null) {
            TextView textView = binding.nameTextView;
            AnzuGalleryData.Texts texts = galleryData != null ? galleryData.getTexts() : null;
            String title = texts != null ? texts.getTitle() : null;
            textView.setVisibility(title != null && title.length() != 0 ? View.VISIBLE : View.GONE);
            textView.setText(title);

            TextView textView2 = binding.descriptionTextView;
            AnzuGalleryData.Texts texts2 = galleryData != null ? galleryData.getTexts() : null;
            String description = texts2 != null ? texts2.getDescription() : null;
            textView2.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
            textView2.setText(description);

            View authorView = binding.authorTextView;
            Intrinsics.checkNotNullExpressionValue(authorView, "authorTextView");
            authorView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every call. A gallery without images still gets an adapter over an
     * empty list, so the grid shows nothing instead of failing.
     */
    private final void setupGrid(AnzuGalleryData galleryData) {
        List emptyList = galleryData != null ? galleryData.getImages() : null;

        if (emptyList == null) {
            emptyList = CollectionsKt.emptyList();
        }

        // Final reference to the list so that the click handler can capture it.
        final List list = emptyList;
        class ImageClickHandler extends Lambda implements Function1 {
            ImageClickHandler() {
                super(1);
            }

            public final void handleClick(int which) {
                // Each click copies the list into a new ArrayList, the type that
                // putParcelableArrayListExtra needs, and passes it with the position the adapter
                // reported.
                openImageDetail(GalleryFragment2.this, which, new ArrayList((Collection) list));
            }

            @Override
            public Object invoke(Object which) {
                // The adapter passes the position boxed; it is unboxed to an int here.
                handleClick(((Number) which).intValue());
                return Unit.INSTANCE;
            }
        }
        GalleryAdapter galleryAdapter = new GalleryAdapter(emptyList, new ImageClickHandler());
        FragmentGalleryBinding listBinding = (FragmentGalleryBinding) getBinding();
        if (listBinding != null) {
            RecyclerView recyclerView = listBinding.recyclerView;
            if (recyclerView != null) {
                // With a fixed size, RecyclerView skips re-measuring itself when items change.
                // With spanCount columns, 10 images fill three rows (4, 4, 2).
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), this.spanCount));
                recyclerView.addItemDecoration(new SpacingItemDecoration());
                recyclerView.setAdapter(galleryAdapter);
            }
        }
    }

    private final void startDetailActivity(int position, ArrayList images) {
        // Uses getActivity, which may return null, so a fragment with no activity opens nothing.
        Activity requireActivity = getActivity();
        if (requireActivity != null) {
            Intent addFlags = new Intent(requireActivity, AnzuGalleryDetailActivity.class);
            // Extras keyed SELECTED_POSITION and IMAGES_DATA carry the start position and the
            // images; putParcelableArrayListExtra requires the list items to be Parcelable.
            addFlags.putExtra("SELECTED_POSITION", position);
            addFlags.putParcelableArrayListExtra("IMAGES_DATA", images);
            requireActivity.startActivity(addFlags);
            // The detail screen slides in from the top, and 0 asks for no animation on the screen
            // being left.
            requireActivity.overridePendingTransition(R.anim.slide_only_in_from_top, 0);
        }
    }

    @Override
    public void loadArguments() {
        // Without arguments, loadGallery is called with a null URL; newInstance is where
        // GALLERY_URL gets stored.
        Bundle url = getArguments();
        loadGallery(url != null ? url.getString("GALLERY_URL") : null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the URL under GALLERY_URL, the key that loadArguments reads.
         */
        public final GalleryFragment2 newInstance(String url) {
            GalleryFragment2 galleryFragment = new GalleryFragment2();
            galleryFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("GALLERY_URL", url)));
            return galleryFragment;
        }

        /**
         * Constructor that takes Kotlin's DefaultConstructorMarker; it is called with null to
         * build the static Companion field, and the argument is ignored.
         */
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

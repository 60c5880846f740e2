/*
 * Shows one gallery: loadArguments reads the gallery URL, loadGallery fetches it through
 * ArticleService, and the success callback fills the name, description and author lines, then
 * builds a four-column thumbnail grid. Tapping a thumbnail opens GalleryDetailActivity with the
 * tapped position and a copy of the image list. On failure a snackbar offers a refresh action that
 * calls loadGallery again with the same URL, so each failure can lead to another retry prompt.
 */
package app.article;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GalleryAdapter2;
import app.analytics.SpacingItemDecoration;
import app.binding.FragmentGalleryBinding;
import app.extensions.SnackbarExtensionsKt;
import app.network.ArticleService;

import sk.norlanix.android.reader.GalleryDetailActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.Gallery;
import sk.norlanix.android.reader.data.GalleryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.view.View;
public final class GalleryFragment extends BindingFragment<FragmentGalleryBinding> {

    public static final Companion Companion = new Companion();
    /**
     * Span count of the GridLayoutManager, so thumbnails are laid out four per row.
     */
    private final int columnCount = 4;

    public GalleryFragment() {
        super(GalleryBindingInflater.INSTANCE);
    }

    private final void loadGallery(String url) {
        // Takes a success callback and an error callback; which one runs, and on what thread, is
        // decided inside ArticleService.
        ArticleService.INSTANCE.loadGalleryItems(url, new Function1() {
            public final void onLoaded(GalleryData galleryData) {
                bindGalleryInfo(galleryData);
                // The image list is read after bindGalleryInfo, so the header text is set before
                // the grid is built.
                List images = galleryData.getImages();
                // A null image list is replaced by CollectionsKt.emptyList(), so showThumbnails
                // always receives a list.
                showThumbnails(images == null ? kotlin.collections.CollectionsKt.emptyList() : images);
            }

            @Override
            public Object invoke(Object obj) {
                onLoaded((GalleryData) obj);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            public final void onError(ApiError it) {
                // The binding is fetched when the error arrives; if the view is gone by then, no
                // snackbar is shown.
                FragmentGalleryBinding binding = (FragmentGalleryBinding) GalleryFragment.this.getBinding();
                if (binding != null) {
                    LinearLayout layout = binding.getRoot();
                    if (layout != null) {
                        SnackbarExtensionsKt.showSnackbarWithAction(layout, R.string.error_title, R.string.refresh, new Function0() {
                            public final void reload() {
                                // Retries with the url captured from the first call, so a retry
                                // reloads the same gallery.
                                loadGallery(url);
                            }

                            @Override
                            public Object invoke() {
                                reload();
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                onError((ApiError) obj);
                return Unit.INSTANCE;
            }
        });
    }

    private final void bindGalleryInfo(GalleryData galleryData) {
        FragmentGalleryBinding binding = (FragmentGalleryBinding) getBinding();
        if (binding != null) {
            TextView nameTextView = binding.nameTextView;
            // Each line is hidden when its text is null or empty; e.g. a gallery whose description
            // is "" gets a GONE description view, with the empty text set anyway.
            Gallery gallery = galleryData != null ? galleryData.getGallery() : null;
            CharSequence name = gallery != null ? gallery.getName() : null;
            nameTextView.setVisibility(name != null && name.length() != 0 ? View.VISIBLE : View.GONE);
            nameTextView.setText(gallery != null ? gallery.getName() : null);

            TextView descriptionTextView = binding.descriptionTextView;
            Gallery gallery1 = galleryData != null ? galleryData.getGallery() : null;
            CharSequence description = gallery1 != null ? gallery1.getDescription() : null;
            descriptionTextView.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
            Gallery gallery2 = galleryData != null ? galleryData.getGallery() : null;
            descriptionTextView.setText(gallery2 != null ? gallery2.getDescription() : null);

            TextView authorTextView = binding.authorTextView;
            Gallery gallery3 = galleryData != null ? galleryData.getGallery() : null;
            CharSequence author = gallery3 != null ? gallery3.getAuthor() : null;
            authorTextView.setVisibility(author != null && author.length() != 0 ? View.VISIBLE : View.GONE);
            // The author line is formatted even when the author is null; in that case the view was
            // already set to GONE above.
            String authorFormat = this.getString(R.string.author_prefix);
            Gallery gallery4 = galleryData != null ? galleryData.getGallery() : null;
            String authorText = String.format(authorFormat, Arrays.copyOf(
                new Object[]{gallery4 != null ? gallery4.getAuthor() : null}, 1
            ));
            authorTextView.setText(authorText);
        }
    }

    private final void showThumbnails(List galleryItems) {

        // The adapter is built before the binding check, so with no binding it is created but
        // never attached.
        GalleryAdapter2 adapter = new GalleryAdapter2(galleryItems, new Function1() {
            public final void onItemClicked(int position) {
                // putParcelableArrayListExtra needs an ArrayList, so the list is copied on every
                // click; its items must be Parcelable.
                openDetailScreen(position, new ArrayList<>(galleryItems));
            }

            @Override
            public Object invoke(Object o) {
                onItemClicked(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        });

        FragmentGalleryBinding binding = (FragmentGalleryBinding) getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                // setHasFixedSize tells RecyclerView that item changes do not alter its own size,
                // letting it skip relayout of itself.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columnCount));
                recyclerView.addItemDecoration(new SpacingItemDecoration());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    private final void openDetailScreen(int selectedPosition, ArrayList galleryItems) {
        Activity activity = this.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GalleryDetailActivity.class);
            // The tapped index and the full list travel together, so the position indexes into
            // IMAGES_DATA.
            intent.putExtra("SELECTED_POSITION", selectedPosition);
            intent.putParcelableArrayListExtra("IMAGES_DATA", galleryItems);
            activity.startActivity(intent);
            // An enter animation sliding from the top and 0 for the exit, so the current screen
            // stays still while the detail screen arrives.
            activity.overridePendingTransition(R.anim.slide_only_in_from_top, 0);
        }
    }

    @Override
    public void loadArguments() {
        BaseBundle arguments = this.getArguments();
        // Without arguments, or without the key, loadGallery receives a null URL.
        loadGallery(arguments != null ? arguments.getString("GALLERY_URL") : null);
    }

    public static final class Companion {

        private Companion() {
        }

        public final GalleryFragment newInstance(String galleryUrl) {

            GalleryFragment instance = new GalleryFragment();
            // The same key that loadArguments reads.
            String galleryUrlKey = "GALLERY_URL";
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to(galleryUrlKey, galleryUrl));
            instance.setArguments(bundle);
            return instance;
        }
    }
}

/*
 * Shows one gallery image, taken from the fragment's arguments, in a zoomable PhotoView loaded
 * with Glide, with the image's description as a caption. loadArguments starts the load and sets
 * the caption. The fragment registers itself as the request listener, so the Glide callbacks then
 * hide or show the divider depending on whether the image arrived.
 */
package app.article;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.binding.PhotoBinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.load.DataSource;

import sk.norlanix.android.reader.data.AnzuGalleryData;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class GalleryDetailFragment2 extends BindingFragment implements com.bumptech.glide.request.RequestListener {
    public static final Companion Companion = new Companion( null);

    @Override
    public void loadArguments() {
        // On API 33 and above the type-checked getter is used. Older versions read the untyped
        // value and keep it only if it is an AnzuGalleryData.Image, so any other value leaves
        // imageData null.
        Bundle bundle = getArguments();
        AnzuGalleryData.Image imageData;
        if (bundle != null) {
            Parcelable parcelable;
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = bundle.getParcelable("IMAGES_DATA", AnzuGalleryData.Image.class);
            } else {
                Parcelable parcelable1 = bundle.getParcelable("IMAGES_DATA");
                parcelable = parcelable1 instanceof AnzuGalleryData.Image ? parcelable1 : null;
            }
            imageData = (AnzuGalleryData.Image) parcelable;
        } else {
            imageData = null;
        }
        PhotoBinding binding2 = (PhotoBinding) getBinding();
        PhotoView photoView2 = binding2 != null ? binding2.photoView : null;
        if (photoView2 != null) {
            com.bumptech.glide.RequestManager requestManager2 = com.bumptech.glide.Glide.with( this);
            AnzuGalleryData.Image.ImageLinks links = imageData != null ? imageData.getLinks() : null;
            // Loads the large variant with a cross-fade; when there is no image data or no links,
            // the model passed to Glide is null.
            requestManager2.load(links != null ? links.getLarge() : null).transition( DrawableTransitionOptions.withCrossFade()).listener( this).into(photoView2);
        }

        TextView captionView2;
        AnzuGalleryData.Image.ImageTexts texts = imageData != null ? imageData.getTexts() : null;
        CharSequence credits = texts != null ? texts.getDescription() : null;

        // A null or empty description hides the caption view entirely instead of showing an empty
        // line; otherwise the view is made visible and given the text.
        if (credits == null || credits.length() == 0) {
            PhotoBinding binding3 = (PhotoBinding) getBinding();
            captionView2 = binding3 != null ? binding3.captionView : null;
            if (captionView2 != null) {
                captionView2.setVisibility(View.GONE);
            }
        }
        else {
            PhotoBinding binding3 = (PhotoBinding) getBinding();
            TextView captionView3 = binding3 != null ? binding3.captionView : null;
            if (captionView3 != null) {
                captionView3.setVisibility(View.VISIBLE);
                captionView3.setText(credits);
            }
        }
    }

    /**
     * Hides the divider once the image has loaded; returning false leaves Glide to put the
     * drawable into the PhotoView as usual.
     */
    public boolean onImageReady(final Drawable resource, final Object model, final com.bumptech.glide.request.target.Target target, final DataSource dataSource, final boolean isFirstResource) {
        View divider;
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        PhotoBinding binding = (PhotoBinding) getBinding();
        if (binding != null) {
            divider = binding.divider;
        } else {
            divider = null;
        }
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(final com.bumptech.glide.load.engine.GlideException exception, final Object model, final com.bumptech.glide.request.target.Target target, final boolean isFirstResource) {
        View divider;
        Intrinsics.checkNotNullParameter(target, "target");
        PhotoBinding binding = (PhotoBinding) getBinding();
        if (binding != null) {
            divider = binding.divider;
        } else {
            divider = null;
        }
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
        // Glide hands the resource over untyped, so it is cast to Drawable before delegating.
        return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Rejects a null image before storing it under the key that loadArguments reads.
         */
        public final GalleryDetailFragment2 newInstance(final AnzuGalleryData.Image galleryImages) {
            Intrinsics.checkNotNullParameter(galleryImages, "galleryImages");
            GalleryDetailFragment2 fragment = new GalleryDetailFragment2();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("IMAGES_DATA", galleryImages)));
            return fragment;
        }
    }

    public GalleryDetailFragment2() {
        // PhotoBindingInflater supplies the view binding whose photoView, captionView and divider
        // the methods above use.
        super(PhotoBindingInflater.INSTANCE);
    }
}

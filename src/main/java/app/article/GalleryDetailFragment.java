/*
 * Shows one gallery image full-size in a zoomable PhotoView, with an optional caption below it.
 * The companion's newInstance stores a GalleryImages under "IMAGES_DATA", and loadArguments reads
 * it back. It then starts a Glide load of the full-size URL with this fragment as listener, and
 * shows or hides the caption. The listener callbacks toggle the divider: visible when the load
 * fails, hidden once the image is ready.
 */
package app.article;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import app.binding.PhotoBinding;
import kotlin.TuplesKt;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import sk.norlanix.android.reader.data.GalleryImages;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Acts as its own Glide RequestListener, so the load outcome can change the divider in its own
 * binding.
 */
public final class GalleryDetailFragment extends BindingFragment<PhotoBinding> implements RequestListener {

    public static final Companion Companion = new Companion();

    public GalleryDetailFragment() {
        super(PhotoBinding::inflate);
    }

    @Override
    public void loadArguments() {
        Bundle bundle = getArguments();
        GalleryImages images = null;
        if (bundle != null) {
            // API 33 and later use the typed getParcelable overload; older versions use the
            // untyped call plus an instanceof check, so a missing or mismatched value leaves
            // images null either way.
            if (Build.VERSION.SDK_INT >= 33) {
                Parcelable parcelable = bundle.getParcelable("IMAGES_DATA", GalleryImages.class);
                if (parcelable != null) {
                    if (parcelable instanceof GalleryImages) {
                        images = (GalleryImages) parcelable;
                    } else {
                        images = null;
                    }
                } else {
                    images = null;
                }
            } else {
                Parcelable parcelable = bundle.getParcelable("IMAGES_DATA");
                if (!(parcelable instanceof GalleryImages)) {
                    parcelable = null;
                }

                images = (GalleryImages) parcelable;
            }
        }

        PhotoView photoView = null;
        PhotoBinding inflate = (PhotoBinding) getBinding();
        if (inflate != null) {
            photoView = inflate.photoView;
            if (photoView != null) {
                // When images is null, Glide gets a null model, which it reports as a failed load,
                // so onLoadFailed shows the divider.
                Glide.with(this)
                    .load(images != null ? images.getFullSizeURL() : null)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(this)
                    .into(photoView);
            }
        }

        Context context = getContext();
        CharSequence caption = null;
        if( context != null && images != null ) {
            caption = images.getCaption(context);
        }
        // The caption is shown only when non-empty; a null context, missing images or an empty
        // string all set it to GONE so it takes no space.
        if (caption != null && caption.length() != 0) {
            PhotoBinding newInflate = (PhotoBinding) getBinding();
            TextView captionView = newInflate != null ? newInflate.captionView : null;
            if (captionView != null) {
                captionView.setVisibility(View.VISIBLE);
                captionView.setText(caption);
            }
        } else {
            PhotoBinding newInflate = (PhotoBinding) getBinding();
            TextView captionView = newInflate != null ? newInflate.captionView : null;
            if (captionView != null) {
                captionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        PhotoBinding binding = (PhotoBinding) getBinding();
        View divider = binding != null ? binding.divider : null;
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return this.onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    /**
     * Hides the divider once an image arrives; returning false leaves Glide to set the drawable on
     * the PhotoView with the cross-fade.
     */
    public boolean onImageReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        PhotoBinding binding = (PhotoBinding) getBinding();
        View divider = binding != null ? binding.divider : null;
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses the same "IMAGES_DATA" key that loadArguments reads; a null galleryImages yields a
         * fragment with no image and no caption.
         */
        public GalleryDetailFragment newInstance( GalleryImages galleryImages ) {
            GalleryDetailFragment fragment = new GalleryDetailFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("IMAGES_DATA", galleryImages)));
            return fragment;
        }
    }
    
}

/*
 * Shows one gallery thumbnail in a RecyclerView and reports taps by position. bind loads the
 * thumbnail URL through loadImageWithPlaceholder and sets a row click listener. unbind clears the
 * image and the listener, so a recycled holder keeps neither the old picture nor the old callback.
 */
package app.adapter;

import app.binding.GalleryItemBinding;
import app.extensions.ImageLoadingKt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.data.GalleryImages;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final GalleryItemBinding binding;

    public GalleryViewHolder(@NonNull GalleryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(@NonNull GalleryImages imageData, @NonNull Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(imageData, "imageData");
        Intrinsics.checkNotNullParameter(listener, "listener");

        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageLoadingKt.loadImageWithPlaceholder(imageView, imageData.getThumbURL());
        itemView.setOnClickListener(view -> onImageClick(listener, this, view));
    }

    public final void unbind() {
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageLoadingKt.clearImage(imageView);
        itemView.setOnClickListener(null);
    }

    /**
     * The listener receives only the layout position read at tap time, not the image data, so the
     * receiver must look the image up by index.
     */
    private static final void onImageClick(Function1 listener, GalleryViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(this$0, "");
        listener.invoke(this$0.getLayoutPosition());
    }
}

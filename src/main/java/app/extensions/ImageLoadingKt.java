/*
 * Loads remote images into ImageViews with Glide. The variants differ in scaling, placeholder and
 * target size. Every loader first requires a url that is non-null, passes isValidUrl and is
 * allowed by canLoadImages. If any check fails, no request starts and the view keeps whatever it
 * already showed. Loads fade in with a cross-fade, clearImage clears Glide's request for a view,
 * and tintImage applies a colour filter taken from a colour resource.
 */
package app.extensions;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import app.analytics.AppSettings;
import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.R;
public abstract class ImageLoadingKt {
    /**
     * Returns false only when the wifi-only setting is on and either the context is null or wifi
     * is not connected. With the setting off, the result is always true.
     */
    private static final boolean canLoadImages(Context context) {
        if (AppSettings.Companion.loadImagesOnWifiOnly(context)) {
            if (context != null && ContextUtils.isWifiConnected(context)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static final void clearImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView).clear(imageView);
    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // centerInside scales the whole image to fit inside the view without cropping. No
        // placeholder is shown while it loads.
        if (url != null && StringExtensionsKt.isValidUrl(url) && canLoadImages(imageView.getContext())) {
            ((RequestBuilder) Glide.with(imageView).load(url).centerInside()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }

    public static final void loadImageWithPlaceholder(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // centerCrop fills the view and crops any overflow. The placeholder colour shows until the
        // image arrives.
        if (url != null && StringExtensionsKt.isValidUrl(url) && canLoadImages(imageView.getContext())) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(url).centerCrop()).placeholder(R.color.image_placeholder)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }

    public static final void loadImageWithThumbnail(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Same request as loadImageWithPlaceholder, but the placeholder is given as a plain
        // resource id.
        if (url != null && StringExtensionsKt.isValidUrl(url) && canLoadImages(imageView.getContext())) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(url).centerCrop()).placeholder(2131099721)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }

    public static final void loadImageWithFallback(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // No scale transform is set here, so Glide chooses one from the ImageView's own scale
        // type.
        if (url != null && StringExtensionsKt.isValidUrl(url) && canLoadImages(imageView.getContext())) {
            ((RequestBuilder) Glide.with(imageView).load(url).placeholder(2131099721)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }

    public static final void loadResizedImage(ImageView imageView, String url, int width, int height, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap.
        // override fixes the target size at width by height pixels. With the defaults this gives a
        // 210 by 210 image with a corner radius of 8.
        if (url != null && StringExtensionsKt.isValidUrl(url) && canLoadImages(imageView.getContext())) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(url)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius))).override(width, height)).transition(DrawableTransitionOptions.withCrossFade()).placeholder(2131230848)).into(imageView);
        }
    }

    /**
     * Mask bits 2, 4 and 8 mark width, height and cornerRadius as omitted. url has no default, so
     * bit 1 is never checked.
     */
    public static /* synthetic */ void loadResizedImage$default(ImageView imageView, String url, int width, int height, int cornerRadius, int mask, Object marker) {
        if ((mask & 2) != 0) {
            width = 210;
        }
        if ((mask & 4) != 0) {
            height = 210;
        }
        if ((mask & 8) != 0) {
            cornerRadius = 8;
        }
        loadResizedImage(imageView, url, width, height, cornerRadius);
    }

    public static final void tintImage(ImageView imageView, int colorRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // colorRes is turned into a colour int by getColorCompat before it reaches setColorFilter.
        // setColorFilter(int) tints with the SRC_ATOP blend mode.
        imageView.setColorFilter(ContextUtils.getColorCompat(context, colorRes));
    }
}

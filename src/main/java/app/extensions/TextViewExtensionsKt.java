/*
 * Reads and replaces single compound drawables of a TextView in relative order (start, top, end,
 * bottom). Each setter first reads the other three slots, so only the targeted slot changes.
 * linkifyUrls swaps every URLSpan in the text for a ClickableSpan without underline that hands the
 * URL to an optional callback. The show helpers make the view visible, set one icon, then set the
 * text.
 */
package app.extensions;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public abstract class TextViewExtensionsKt {
    private static final Drawable[] getRelativeDrawables(TextView textView) {
        // The array always has four slots, start, top, end and bottom, and a slot is null when no
        // drawable is set, which is why the getters use indexes 0 to 3.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        return drawables;
    }

    private static final void setRelativeDrawables(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // The WithIntrinsicBounds variant sizes each drawable to its intrinsic size, so callers
        // need not set bounds themselves.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    public static final Drawable getBottomDrawable(TextView textView) {
        return getRelativeDrawables(textView)[3];
    }

    public static final Drawable getEndDrawable(TextView textView) {
        return getRelativeDrawables(textView)[2];
    }

    public static final Drawable getStartDrawable(TextView textView) {
        return getRelativeDrawables(textView)[0];
    }

    public static final Drawable getTopDrawable(TextView textView) {
        return getRelativeDrawables(textView)[1];
    }

    /**
     * Default-argument bridge: bit 1 of mask restores movable to true, and bit 2 makes the
     * callback null.
     */
    public static void linkifyUrls$default(TextView textView, boolean movable, Function1 onUrlClick, int mask, Object obj) {
        if ((mask & 1) != 0) {
            movable = true;
        }
        if ((mask & 2) != 0) {
            onUrlClick = null;
        }
        linkifyUrls(textView, movable, onUrlClick);
    }

    public static final void setStartDrawable(TextView textView, Drawable drawable) {
        // Reading the current top, end and bottom before the call keeps them in place while only
        // the start slot changes.
        setRelativeDrawables(textView, drawable, getTopDrawable(textView), getEndDrawable(textView), getBottomDrawable(textView));
    }

    public static final void setTopDrawable(TextView textView, Drawable drawable) {
        setRelativeDrawables(textView, getStartDrawable(textView), drawable, getEndDrawable(textView), getBottomDrawable(textView));
    }

    public static final void linkifyUrls(TextView textView, boolean movable, final Function1 onUrlClick) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(textView.getText());
        // The spans are collected once up front, so adding and removing spans inside the loop does
        // not disturb the iteration.
        Object[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        int length = spans.length;
        int i = 0;
        while (i < length) {
            final URLSpan urlSpan = (URLSpan) spans[i];
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // With a null callback the link is still styled, but a tap does nothing.
                    Function1 callback = onUrlClick;
                    if (callback != null) {
                        String url = urlSpan.getURL();
                        callback.invoke(url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    // super keeps the link color; only the underline is turned off.
                    textPaint.setUnderlineText(false);
                }
            }, builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), 17);
            builder.removeSpan(urlSpan);
            i++;
        }
        textView.setText(builder);
        if (movable) {
            // A ClickableSpan receives taps only through a movement method such as
            // LinkMovementMethod, so with movable false the links are drawn but do not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static final void showTextWithStartIcon(TextView textView, String str, int iconRes) {
        textView.setVisibility(View.VISIBLE);
        Context context = textView.getContext();
        setStartDrawable(textView, ContextUtils.getDrawableCompat(context, iconRes));
        textView.setText(str);
    }

    public static final void showTextWithTopIcon(TextView textView, String str, Drawable drawable) {
        textView.setVisibility(View.VISIBLE);
        setTopDrawable(textView, drawable);
        textView.setText(str);
    }
}

/*
 * Turns each vertical scroll change into thousandths of the scrollable distance and passes that
 * value to the listener registered through setOnScrollPercentageChanged. No call is made until a
 * listener is set.
 */
package sk.norlanix.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The article WebView: tells a listener how far the page is scrolled, in thousandths of the
 * scrollable height.
 */
public class SmeArticleWebView extends WebView {
    private Function1<? super Integer, Unit> onScrollPercentageChanged;

    public SmeArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnScrollPercentageChanged(Function1<? super Integer, Unit> listener) {
        onScrollPercentageChanged = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The scrollable distance is the content height minus the visible height; when the page
        // fits the view, it is zero or negative and no call is made.
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (onScrollPercentageChanged != null && range > 0) {
            // For example, t = 450 with range = 1500 gives 450000 / 1500 = 300. The min caps the
            // value at 1000 when the offset passes the range.
            onScrollPercentageChanged.invoke(Math.min(1000, t * 1000 / range));
        }
    }
}

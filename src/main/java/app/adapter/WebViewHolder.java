/*
 * Binds a web view row from UniversalData: when a URL is present it enables JavaScript and DOM
 * storage, loads the page and hands further link navigation to the system. A height given in dp,
 * if present, sets the container's height while its width fills the parent.
 */
package app.adapter;

import kotlin.Unit;

import app.binding.WebBinding;
import app.extensions.ContextUtils;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.UniversalData;

public final class WebViewHolder extends RecyclerView.ViewHolder {
    private final WebBinding binding;


    public WebViewHolder(WebBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    /**
     * Returns Unit when a height was applied and null otherwise, whether or not a URL was loaded.
     */
    public final Unit bind(UniversalData universalData) {
        Unit unit;
        String str = null;
        WebBinding binding = this.binding;
        if (universalData != null && (str = universalData.getUrl()) != null) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.loadUrl(str);

            // Links are handed to the system instead of loading inside the web view
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The request's URI is turned into a string and opened outside the web view.
                    return openLink(String.valueOf(request != null ? request.getUrl() : null));
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // From API level N on, the request overload handles navigation, so this older
                    // overload only returns true; below N it opens the link itself.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            true :
                            openLink(url);
                }

                // Any exception from opening the link is printed, and true is always returned so
                // the web view never loads the link itself.
                private boolean openLink(String link) {
                    try {
                        if (link != null) {
                            ContextUtils.openUrl(itemView.getContext(), link);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
        }
        if (!(universalData == null || (str = universalData.getHeight()) == null)) {
            // The height string is read as a dp value, e.g. "250" becomes dpToPx(250); a
            // non-numeric string throws NumberFormatException out of bind.
            float value = Float.parseFloat(str);
            binding.container.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ContextUtils.dpToPx(itemView.getContext(),value)));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}

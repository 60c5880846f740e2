/*
 * Shows an article in a WebView. create puts the article and section into the arguments, and
 * loadArguments reads the article back and loads its webURL, or its url when webURL is null.
 * Pull-to-refresh reloads the page, and onPageFinished stops the spinner.
 */
package app.article

import android.os.Build
import android.os.Parcelable
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import sk.norlanix.android.reader.databinding.FragmentNativeArticleBinding
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.SectionData

/**
 * A detail page that shows the article's web page (video and universal items) in a WebView.
 */
class ArticleFragment : BindingFragment<FragmentNativeArticleBinding>(FragmentNativeArticleBinding::inflate) {

    companion object {
        /**
         * Both values travel in the arguments bundle, so they survive the fragment being
         * recreated; bundleOf throws for a value type a Bundle cannot hold.
         */
        fun create(article: ArticleData, sectionData: SectionData?): ArticleFragment {
            return ArticleFragment().apply {
                arguments = bundleOf("ARTICLE_DATA" to article, "SECTION_DATA" to sectionData)
            }
        }
    }

    override fun loadArguments() {
        val article = arguments?.let {
            // API 33 adds a typed getParcelable. Older releases use the untyped call with a safe
            // cast, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("ARTICLE_DATA", ArticleData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("ARTICLE_DATA") as? ArticleData
            }
        }
        // Without a binding the WebView is not set up and nothing is loaded.
        val binding = binding ?: return
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Ends the spinner after the first load as well as after a refresh.
            override fun onPageFinished(view: WebView, url: String?) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }
        (article?.webURL ?: article?.url)?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Calls WebView.onPause; nothing in this class calls onResume afterwards.
     */
    fun stopPlayer() {
        binding?.webView?.onPause()
    }
}

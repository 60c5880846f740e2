/*
 * Binds one minute-feed article into an ItemDetailBinding row. bind splits article.content on the
 * "__|||__" separator: it renders the first part as the short text, and it decodes the second part
 * as JSON into a MinuteSubData whose type picks one special element. That element is an action
 * button, an embedded tweet WebView, a video or image preview, or a secondary button that opens
 * the detail. Each click handler logs an AnalyticsTracker2 event before calling the listener
 * passed to bind. bind adds views and sets several looks and listeners only conditionally, so it
 * relies on recycle to clear them between bindings. suppressClick is shared between the
 * linkified-URL callback and onQuoteClick, so tapping a link does not also open the detail.
 */
package app.adapter

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.analytics.AnalyticsTracker2
import app.binding.ImageBinding
import app.binding.ItemDetailBinding
import app.binding.TwitterBinding
import app.binding.VideoBinding
import app.extensions.openUrl
import app.extensions.fromHtml
import app.extensions.linkifyUrls
import app.extensions.loadImageWithThumbnail
import app.extensions.removeEmptyParagraphs
import app.extensions.replaceBulletWithNbsp
import app.extensions.stripParagraphTags

import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.MinuteFilterData
import sk.norlanix.android.reader.data.MinuteSubData

class MinuteArticleViewHolder(private val binding: ItemDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only by the twitter_post branch of bind. It then keeps the most recent tweet
     * binding, which recycle, onTwitterMoreClick and JavascriptBridge all read.
     */
    private lateinit var twttrBinding: TwitterBinding

    //Set when a link in the content was tapped, so the following click on the content is ignored
    private var suppressClick = false

    /**
     * The listeners are not stored. Each one is captured by a click lambda created during this
     * call, so a rebind replaces them only on views whose listener is set again.
     */
    fun bind(
        article: ArticleData,
        onArticleClickListener: (articleData: ArticleData?) -> Unit,
        onShareClickListener: (article: ArticleData) -> Unit,
        onUrlClickListener: (url: String) -> Unit,
        onVideoClickListener: (data: MinuteSubData) -> Unit,
        onImageClickListener: (data: MinuteSubData) -> Unit,
        onTagClickListener: (data: MinuteFilterData) -> Unit
    ) {
        // For example, "text__|||__{json}" gives ["text", "{json}"]. A null content leaves m null,
        // so label2 gets no text and no special element is built.
        val m = article.content?.split("__|||__")

        binding.run {

            //Hide unsupported element
            secondaryButton.visibility = View.GONE

            // Cleared on every bind so a flag left over from the previous article cannot swallow
            // the first tap on this one.
            suppressClick = false

            //Short text
            label2.text = m?.get(0)?.replaceBulletWithNbsp()?.removeEmptyParagraphs()?.stripParagraphTags()?.let {
                // The "more" text is appended before fromHtml, so it is parsed as HTML together
                // with the body.
                if (article.hasDetail == true) {
                    // The "more" string is added only for articles with a detail, which are also
                    // the only ones whose text gets a click listener further down.
                    it + itemView.context.getText(R.string.article_more)
                } else {
                    it
                }
            }?.fromHtml()?.let {
                // Drops whitespace left at either end of the converted text.
                it.trim()
            }

            //Short text (selectable)
            label3.text = label2.text

            //Date
            label4.text = article.relativeDateText

            //Time
            summary.text = article.timeText

            //Category
            label1.text = article.category

            //Highlighted minute
            if (article.isPinned == true) {
                // A priority label set below replaces this background, because it runs later. The
                // pin icon stays visible either way.
                container.setBackgroundResource(R.drawable.bg_article_gradient)
                icon.visibility = View.VISIBLE
            }

            //Breaking news/topic of the day label
            if (article.articlePriorityFlag != null) {
                // Flags 1 to 3 show the breaking-news label and 7 shows the topic label. Any other
                // value shows no label, and the subtitle stays as recycle left it.
                when (article.articlePriorityFlag) {
                    1, 2, 3 -> showAlertLabel(itemView.context.getString(R.string.article_priority_breaking_news))
                    7 -> showPriorityLabel(itemView.context.getString(R.string.article_priority_topic))
                }
            }

            //Minute tags
            detailsLayout.removeAllViews()
            // Reused by the tag loop and by the tweet, video and image branches, each of which
            // assigns it again before use.
            var inflater: LayoutInflater

            //Tags, unless the list is empty
            if (article.tags?.size != 0) {
                // When tags is null this test still passes, but the let below then skips the loop,
                // so no tag is added.
                inflater = LayoutInflater.from(itemView.context)

                article.tags?.let {
                    for (articleTag in it) {
                        // Inflated with attachToRoot false so the button gets detailsLayout's
                        // layout params and is added explicitly below. The cast requires the
                        // layout's root to be a MaterialButton.
                        inflater.inflate(R.layout.item_detail_tag, detailsLayout, false).let {
                            (it as MaterialButton).apply {
                                text = articleTag.title
                                setOnClickListener {
                                    onTagClick(onTagClickListener, articleTag, it)
                                }
                            }
                            detailsLayout.addView(it)
                        }
                    }
                }
            }

            //Minute special type
            m?.let {
                // Only the second part is decoded. Any parts after index 1 are ignored, and a
                // content without the separator gets no special element.
                if(it.isNotEmpty() && it.size >= 2) {
                    // A new Gson is built on each bind. It registers the custom deserializers for
                    // String and for boxed Boolean and Integer fields of MinuteSubData.
                    val gson = GsonBuilder()
                                .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                                .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                                .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
                                .create()

                    // it[1] is already a String; the JSON must map onto MinuteSubData, whose type
                    // and params drive the branch below.
                    val data = gson.fromJson(it[1].toString(), MinuteSubData::class.java)

                    // Each branch adds at most one element. Only the twitter, video and image
                    // branches inflate views, into footerLayout or sectionLayout.
                    when (data.type) {
                        "facebook_video" -> {
                            actionButton.text = itemView.context.getString(R.string.action_button_open_facebook_video)
                            actionButton.visibility = View.VISIBLE

                            //URL extraction from html link
                            val url = data.params?.url?.split("href=")?.get(1)
                            // The URL is the text after the first "href=" in params.url. For
                            // example, "<a href=abc" splits into ["<a ", "abc"], giving "abc",
                            // which onFacebookVideoClick decodes before opening.
                            actionButton.setOnClickListener {
                                onFacebookVideoClick(url, it)
                            }
                        }
                        "flourish_visualisation", "instagram_post", "facebook_html5_post" -> {

                            //Actions
                            actionButton.visibility = View.VISIBLE
                            // All three types share onSpecialLinkClick and differ only in the
                            // button caption.
                            when (data.type) {
                                "facebook_html5_post" -> {
                                    actionButton.text = itemView.context.getString(R.string.action_button_open_facebook)
                                }
                                "instagram_post" -> actionButton.text = itemView.context.getString(R.string.action_button_open_instagram)
                                "flourish_visualisation" -> actionButton.text = itemView.context.getString(R.string.action_button_open_flourish)
                            }
                            actionButton.setOnClickListener {
                                onSpecialLinkClick(data, it)
                            }
                        }
                        "twitter_post" -> {
                            // The tweet layout goes into footerLayout, which recycle empties. The
                            // WebView itself goes into that layout's webViewContainer.
                            inflater = LayoutInflater.from(itemView.context)

                            val root = inflater.inflate(R.layout.twitter_player, footerLayout, false)
                            footerLayout.addView(root)

                            // Overwrites any earlier tweet binding, so later calls into the bridge
                            // or the "more" button act on this row's views.
                            twttrBinding = TwitterBinding.bind(root)

                            // The dark option is added to the widget options only when the theme
                            // string resource reads "on".
                            val webView = WebView(itemView.context)

                            //Dark theme flag for the twitter widget
                            val theme = if (itemView.context.getString(R.string.theme) == "on") {
                                ", theme: 'dark'"
                            } else {
                                ""
                            }

                            // Without an id no WebView is attached, and the tweet layout stays as
                            // inflated.
                            data.params?.id?.let { id ->
                                //Keep the id inside its JavaScript string literal
                                val safeId = id.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\u003c")

                                // The page loads the widgets script, renders the tweet into the
                                // wrapper div, and calls javascriptBridge.hideProgressBar when
                                // createTweet's promise resolves.
                                val content = "<html><head><meta name='viewport' content='width=device-width, " +
                                        "initial-scale=1.0, maximum-scale=1.0," +
                                        "minimum-scale=1.0, user-scalable=no'> " +
                                        "  <style>" +
                                        "      * { margin: 0; padding: 0;}" +
                                        "   </style>" +
                                        "  <script src='https://platform.twitter.com/widgets.js' charset='utf-8'></script></head>" +
                                        "<body><div id='wrapper' style='width:calc(100% - 1px)'></div></body><script>" +
                                        "   twttr.widgets.load();" +
                                        "   twttr.widgets.createTweet('" +
                                        safeId +
                                        "',document.getElementById('wrapper'),{ align: 'center'" +
                                        theme +
                                        " }).then( function(el) {javascriptBridge.hideProgressBar();});</script></html>"

                                webView.apply {
                                    settings.javaScriptEnabled = true
                                    settings.domStorageEnabled = true
                                    setBackgroundColor(Color.TRANSPARENT)
                                    loadData(content, "text/html", "UTF-8")
                                    // The name must match the javascriptBridge object the page
                                    // script calls.
                                    addJavascriptInterface(JavascriptBridge(), "javascriptBridge")
                                    webViewClient = object : WebViewClient() {
                                        @Suppress("DEPRECATION")
                                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                                            // On API N and later this String overload only returns
                                            // true and the request overload below does the work.
                                            // Below N it is the only overload called, so it opens
                                            // the link itself.
                                            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                true
                                            } else {
                                                openLink(url)
                                            }
                                        }

                                        @RequiresApi(Build.VERSION_CODES.N)
                                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                                            return openLink(request?.url.toString())
                                        }

                                        // Opens the link without its query string, so "a/b?c=d"
                                        // becomes "a/b". It then logs the first 99 characters of
                                        // the full link with internal "false" and the sub-data
                                        // type as the source. Any exception is printed, and it
                                        // always returns true, so the WebView never navigates
                                        // itself.
                                        private fun openLink(s: String?): Boolean {
                                            try {
                                                itemView.context?.let {context ->
                                                    context.openUrl(s?.substringBefore("?"))
                                                }
                                                Bundle().let {
                                                    it.putString("url", s?.take(99))
                                                    it.putString("internal", "false")
                                                    it.putString("source", data.type)
                                                    AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Odkaz", it)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            return true
                                        }
                                    }
                                }

                                twttrBinding.let {
                                    it.webViewContainer.addView(webView)
                                    // Enables the "more" button to expand the tweet;
                                    // JavascriptBridge makes the button visible once the tweet has
                                    // rendered.
                                    it.twitterMore.setOnClickListener {
                                        onTwitterMoreClick(webView, it)
                                    }
                                }
                            }
                        }
                        "video" -> {
                            // The video preview goes into sectionLayout, which recycle empties.
                            inflater = LayoutInflater.from(itemView.context)

                            //Video
                            val root = inflater.inflate(R.layout.item_detail_video, sectionLayout, false)
                            sectionLayout.addView(root)

                            val component = VideoBinding.bind(root)

                            //Load video preview image
                            try {
                                // The click listener is set after the load call, so if loading
                                // throws IllegalArgumentException the trace is printed and the
                                // preview gets no click listener.
                                component.video.loadImageWithThumbnail(data.params?.src)
                                component.video.setOnClickListener {
                                    onVideoClick(onVideoClickListener, data, it)
                                }
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                        "image" -> {
                            inflater = LayoutInflater.from(itemView.context)

                            //Image minute
                            val root = inflater.inflate(R.layout.item_detail_image, sectionLayout, false)
                            sectionLayout.addView(root)

                            val component = ImageBinding.bind(root)

                            //Load image
                            try {
                                // Same order as the video branch: a failed load leaves the image
                                // without a click listener.
                                component.image.loadImageWithThumbnail(data.params?.src)
                                component.image.setOnClickListener {
                                    onImageClick(onImageClickListener, data, it)
                                }
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            // Reached for any other type, including a null one, so every unknown
                            // element becomes a "go to detail" button.
                            secondaryButton.visibility = View.VISIBLE
                            //Go to detail
                            secondaryButton.setOnClickListener { v ->
                                onArticleComponentClick(onArticleClickListener, article, data, v)
                            }
                        }
                    }
                }
            }

            // With no detail, neither the row nor label2 gets a listener here, and the ones from
            // an earlier binding are cleared only by recycle.
            if (article.hasDetail == true) {
                //Go to detail
                itemView.setOnClickListener { v -> onQuoteNextClick(onArticleClickListener, article, v) }
                // label2 uses onQuoteClick, not onQuoteNextClick, so a tap that began on a link is
                // ignored once.
                label2.setOnClickListener { v -> onQuoteClick(onArticleClickListener, article, v) }
            }

            //Links in the text go to the url listener
            label2.linkifyUrls { url ->
                if (url != "#") {
                    // The flag is set before the listener runs, so the click that label2 may
                    // receive next is consumed by onQuoteClick. A "#" link neither sets the flag
                    // nor reaches the listener.
                    suppressClick = true
                    onUrlClickListener(url)
                }
            }
        }
    }

    /**
     * This resets what bind sets only conditionally, such as pin, priority, background, special
     * element and listeners. The unsupported element (secondaryButton) is reset at the start of bind instead.
     */
    fun recycle() {
        binding.run {
            sectionLayout.removeAllViews()

            label2.text = null
            label2.setOnClickListener(null)

            itemView.setOnClickListener(null)

            // Checked because twttrBinding stays unset until a tweet has been bound. After that it
            // keeps pointing at the last tweet binding, and every later recycle clears that
            // container.
            if (::twttrBinding.isInitialized) {
                twttrBinding.webViewContainer.removeAndDestroyWebViews()
            }

            footerLayout.removeAllViews()

            // Undoes showPriorityLabel or showAlertLabel.
            subtitle.visibility = View.GONE

            // Resource 0 removes the background, undoing the pinned and priority backgrounds.
            container.setBackgroundResource(0)

            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)

            icon.visibility = View.GONE
        }
    }

    /**
     * Sets the same subtitle as showAlertLabel and differs only in the background drawable used
     * for topic-of-the-day articles.
     */
    private fun showPriorityLabel(labelText: String) {
        binding.run {
            subtitle.text = labelText
            subtitle.visibility = View.VISIBLE
            container.setBackgroundResource(R.drawable.gradient_white_white)
        }
    }

    /**
     * Used for priority flags 1 to 3 and replaces any pinned background set earlier in bind.
     */
    private fun showAlertLabel(labelText: String) {
        binding.run {
            subtitle.text = labelText
            subtitle.visibility = View.VISIBLE
            container.setBackgroundResource(R.drawable.bg_article_gradient_alert)
        }
    }

    /**
     * The url is the text extracted from params.url in bind and is decoded here before opening.
     */
    private fun onFacebookVideoClick(url: String?, view: View) {
        Bundle().let {
            it.putString("source", "facebook_video")
            AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Component", it)
        }
        itemView.context?.let {
            it.openUrl(Uri.decode(url))
        }
    }

    /**
     * Logs the sub-data type as the source, then opens the same detail as a tap on the row.
     */
    private fun onArticleComponentClick(onArticleClickListener: (articleData: ArticleData?) -> Unit, article: ArticleData, data: MinuteSubData, view: View) {
        Bundle().let {
            it.putString("source", data.type)
            AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Component", it)
        }
        onArticleClickListener(article)
    }

    /**
     * Set on the whole row and does not check suppressClick, so a tap outside label2 always opens
     * the detail.
     */
    private fun onQuoteNextClick(onArticleClickListener: (articleData: ArticleData?) -> Unit, article: ArticleData, view: View) {
        AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Citat_Dalej", Bundle())
        onArticleClickListener(article)
    }

    private fun onQuoteClick(onArticleClickListener: (articleData: ArticleData?) -> Unit, article: ArticleData, view: View) {
        // The flag is consumed by one click: the tap after a link opens nothing and clears it, and
        // the next tap opens the detail.
        if (!suppressClick) {
            AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Citat_Dalej", Bundle())
            onArticleClickListener(article)
        } else {
            suppressClick = false
        }
    }

    /**
     * The tag title is logged as the label before the tag is handed to the listener.
     */
    private fun onTagClick(onTagClickListener: (data: MinuteFilterData) -> Unit, articleTag: MinuteFilterData, view: View) {
        Bundle().let {
            it.putString("label", articleTag.title)
            AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Tema", it)
        }
        onTagClickListener(articleTag)
    }

    private fun onTwitterMoreClick(webView: WebView, view: View) {
        // Gives twitterContent the WebView's current height plus 50 pixels, so the whole tweet
        // shows. The button and the fade are then hidden, so expanding happens once per binding.
        twttrBinding.twitterContent.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, webView.height + 50)
        twttrBinding.twitterMore.visibility = View.GONE
        twttrBinding.bottomFade.visibility = View.GONE
    }

    private fun onImageClick(onImageClickListener: (data: MinuteSubData) -> Unit, data: MinuteSubData, view: View) {
        AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Obrazok", Bundle())
        onImageClickListener(data)
    }

    private fun onVideoClick(onVideoClickListener: (data: MinuteSubData) -> Unit, data: MinuteSubData, view: View) {
        AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Video", Bundle())
        onVideoClickListener(data)
    }

    /**
     * Uses the same "href=" extraction as the Facebook video button, then decodes and opens the
     * result.
     */
    private fun onSpecialLinkClick(data: MinuteSubData, view: View) {
        Bundle().let {
            it.putString("source", data.type)
            AnalyticsTracker2.logEvent(itemView.context, "Tap_Minuta_Component", it)
        }

        //URL extraction from html link
        val text = data.params?.url?.split("href=")?.get(1)
        itemView.context.openUrl(Uri.decode(text))
    }

    /**
     * Inner so the bridge can reach the holder's binding and twttrBinding; bind registers a new
     * instance with each tweet WebView.
     */
    inner class JavascriptBridge {
        @JavascriptInterface
        fun hideProgressBar() = with(binding) {
            //JavaScript interface calls arrive off the main thread
            CoroutineScope(Dispatchers.Main).launch {
                twttrBinding.progressBar.visibility = View.GONE
                twttrBinding.twitterMore.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows a list of related articles in the article page: it keeps articles with type code 100,
 * drops the one the fragment already shows, and sends the rendered HTML to the page.
 */
package app.article

import app.analytics.HtmlBuilder
import app.binding.WebViewBinding
import org.json.JSONObject
import sk.norlanix.android.reader.data.ArticleData

internal class MoreArticlesCallback(
  private val limit: Int,
  private val binding: WebViewBinding,
  private val fragment: ArticleDetailFragment2
) :
  ((List<ArticleData>) -> Unit) {

  override fun invoke(articlesData: List<ArticleData>) {
    // The result is capped at limit: with limit 3 and five matches, only the first three are kept.
    val filteredArticles =
      articlesData.filter { it.itypeCode == 100 && it.id != fragment.articleData?.id }
        .let { if (it.size >= limit) it.subList(0, limit) else it }

    if (filteredArticles.isNotEmpty()) {
      val rawContent = HtmlBuilder.buildArticles(filteredArticles, fragment.context)

      // JSONObject.quote escapes the HTML into a quoted string literal, so it can be passed safely
      // as the JavaScript argument.
      binding.webView.evaluateJavascript(
        "fillMoreArticles(${JSONObject.quote(rawContent)})",
        null
      )
    }
  }
}

/*
 * Splits a string response into delimited JSON chunks and hands each one to onItem with its type
 * field, after rewriting one fixed HTML marker in the raw text. Unlike the other callbacks here,
 * it works synchronously inside onResponse, with no coroutine or dispatcher switch. Chunks that
 * fail to parse go to onParseError, and a bad response goes to onError via onFailure. onDeepData
 * and then onDone are called at the end of every onResponse, whatever happened before.
 */
package app.network

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError

class MinuteCallback(
  private val onDeepData: (String?) -> Unit,
  private val onDone: () -> Unit,
  private val onItem: (type: String, item: JSONObject) -> Unit,
  private val onParseError: (raw: String?) -> Unit,
  private val onError: (ApiError) -> Unit
) : Callback<String> {
  override fun onFailure(call: Call<String>, t: Throwable) = onError(ApiError(-999, t.message))
  override fun onResponse(call: Call<String>, response: Response<String>) {
    // The rewrite applies only when the text contains minuteWrap. It swaps each exact opening div
    // for a header block (a logo SVG and reorder links calling reverseArticles) followed by the
    // same div again, so the wrapper still exists after the insert. A null body stays null.
    val raw = response.body() as String?
    val cleaned = raw
      ?.let { if (it.contains("minuteWrap", ignoreCase = false)) it.replace("<div id=\"minuteWrap\">", "<div id=\"minuteCoordinator\">   <svg id=\"logoSMEminute\" viewBox=\"0 0 30 7\"><g><path d=\"M0.017,4.742c0.963,0.552 3.008,0.708 3.015,-0.963c0,-0.92 -1.493,-0.906 -1.493,-1.281c-0,-0.453 0.948,0.043 1.04,0.113c0.127,-0.318 0.262,-0.637 0.396,-0.955c-0.934,-0.503 -2.76,-0.517 -2.76,0.998c-0,0.913 1.423,0.864 1.423,1.26c-0,0.545 -1.14,-0.149 -1.204,-0.191c-0.134,0.34 -0.276,0.679 -0.417,1.019l-0,0Zm6.781,0.311l1.288,0l-0.58,-3.645l-1.352,0l-0.524,1.968l-0.021,-0l-0.496,-1.968l-1.352,0l-0.623,3.645l1.296,0l0.212,-2.109l0.58,2.109l0.779,0l0.58,-2.109l0.213,2.109Zm1.649,-3.645l0,3.652l2.47,0l0,-0.991l-1.182,0l0,-0.382l1.048,0l-0,-0.934l-1.048,-0l0,-0.354l1.154,-0l0,-0.991l-2.442,-0Z\" style=\"fill:#cf2528\"/></g><g><path d=\"M13.854,5.071l-0.742,-2.419l-0.019,-0c0.027,0.492 0.04,0.82 0.04,0.985l-0,1.434l-0.584,0l-0,-3.084l0.89,0l0.73,2.359l0.012,-0l0.774,-2.359l0.891,0l-0,3.084l-0.61,0l-0,-1.459c-0,-0.069 0.001,-0.149 0.003,-0.239c0.002,-0.09 0.012,-0.329 0.029,-0.717l-0.019,0l-0.796,2.415l-0.599,0Z\"/><rect x=\"16.622\" y=\"1.987\" width=\"0.654\" height=\"3.084\"/><path d=\"M20.788,5.071l-0.831,0l-1.342,-2.333l-0.019,0c0.027,0.412 0.04,0.706 0.04,0.882l0,1.451l-0.584,0l-0,-3.084l0.825,0l1.339,2.31l0.015,0c-0.021,-0.401 -0.032,-0.684 -0.032,-0.85l0,-1.46l0.589,0l-0,3.084Z\"/><path d=\"M24.074,1.987l0,1.996c0,0.228 -0.051,0.427 -0.153,0.599c-0.102,0.171 -0.249,0.303 -0.442,0.394c-0.192,0.092 -0.42,0.137 -0.683,0.137c-0.397,0 -0.705,-0.101 -0.924,-0.304c-0.219,-0.204 -0.329,-0.482 -0.329,-0.835l-0,-1.987l0.652,0l-0,1.888c-0,0.238 0.048,0.412 0.143,0.523c0.096,0.111 0.254,0.167 0.475,0.167c0.214,0 0.369,-0.056 0.465,-0.168c0.096,-0.111 0.144,-0.287 0.144,-0.526l0,-1.884l0.652,0Zm-1.628,-0.246l-0,-0.057c0.242,-0.282 0.407,-0.493 0.495,-0.635l0.722,-0l-0,0.044c-0.073,0.073 -0.198,0.182 -0.375,0.326c-0.176,0.144 -0.314,0.251 -0.414,0.322l-0.428,-0Z\"/><path d=\"M26.019,5.071l-0.654,0l0,-2.539l-0.837,-0l-0,-0.545l2.328,0l0,0.545l-0.837,-0l0,2.539Z\"/><path d=\"M28.917,5.071l-0.223,-0.734l-1.125,0l-0.223,0.734l-0.705,0l1.089,-3.096l0.799,-0l1.093,3.096l-0.705,0Zm-0.379,-1.282c-0.207,-0.665 -0.323,-1.042 -0.349,-1.129c-0.026,-0.087 -0.045,-0.156 -0.056,-0.206c-0.047,0.18 -0.18,0.625 -0.399,1.335l0.804,-0Z\"/></g></svg>   <p id=\"reorderSwitcher\"><span onClick=\"reverseArticles(false)\" class=\"new\">Najnovšie</span>&nbsp;&nbsp;|&nbsp;&nbsp;<span onClick=\"reverseArticles(true)\" class=\"old\">Najstaršie</span></p></div><div id=\"minuteWrap\">") else it
      } ?: raw
    // The delimiter is matched literally, not as a regex. For example, "{...}__|||__{...}__|||__"
    // gives two JSON pieces plus a trailing empty one, which the isNotEmpty check skips. A null
    // body gives null chunks and so takes the failure branch.
    val chunks = cleaned?.split("__|||__")
    if (response.isSuccessful && !chunks.isNullOrEmpty()) {
      chunks.forEach { piece ->
        if (piece.isNotEmpty()) {
          try {
            val jo = JSONObject(piece)
            // A chunk that is not valid JSON, or that has no type field, throws JSONException and
            // is passed trimmed to onParseError. The remaining chunks are still processed.
            onItem(jo.getString("type"), jo)
          } catch (e: JSONException) {
            onParseError(piece.trim())
          }
        }
      }
    } else {
      onFailure(call, Throwable("invalid_response: ${response.code()}"))
    }
    // Runs after both branches, so the deepdata header (null when absent) and the completion
    // signal reach the caller even after onError.
    onDeepData(response.headers()["deepdata"])
    onDone()
  }
}

/*
 * Supplies an ApiError handler that silently discards every error.
 */
package app.article

import sk.norlanix.android.reader.data.ApiError

internal object IgnoreApiErrorCallback : ((ApiError) -> Unit) {

  override fun invoke(apiError: ApiError) {
    // ignore
  }
}

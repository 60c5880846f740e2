package app.analytics

/**
 * Takes a value that is computed but not used (a debug message) and drops it.
 */
object ObjectDiscarder {
    fun discard(value: Any?) {
    }
}

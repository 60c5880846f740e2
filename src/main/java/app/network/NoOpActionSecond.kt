/*
 * Callback object that does nothing; AuthManager passes it for failure.
 */
package app.network

internal object NoOpActionSecond : () -> Unit {
    private fun doNothing() {
        // no-op
    }

    override fun invoke() {
        doNothing()
    }
}

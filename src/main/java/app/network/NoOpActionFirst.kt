/*
 * Callback object that does nothing; AuthManager passes it for success.
 */
package app.network

internal object NoOpActionFirst : () -> Unit {
    private fun doNothing() {
        // no-op
    }

    override fun invoke() {
        doNothing()
    }
}

package app.network

/** Hands the collection-transformed list to the callback in a single call. */
fun <T> listDeliver(onItem: (Any?) -> Unit, items: List<T>) = onItem(items.toList())

package app.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scroll listener that reports when the last item of a linear list comes into view. */
abstract class LastItemScrollListener : RecyclerView.OnScrollListener() {
    abstract fun onLastItemReached()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
            onLastItemReached()
        }
    }
}

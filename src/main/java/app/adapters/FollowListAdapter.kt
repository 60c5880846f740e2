/*
 * Lists a follow row, then articles, then an optional footer row while endReached is false.
 * getItemCount adds one slot for that footer. getItemViewType maps the footer slot to a blank or
 * loading view, position 0 to the follow row, and every other position to its article's own type
 * code, which onCreateViewHolder turns into a holder. New items are appended with a range insert,
 * and single rows are swapped through replaceItem.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArticleViewHolder
import app.adapter.BlankHolder
import app.adapter.FollowViewHolder
import app.adapter.PlaceholderViewHolder
import app.binding.ArticleBinding
import app.binding.FollowItemBinding2
import app.binding.ListItemLabelBinding
import app.binding.LoadingBinding
import app.entity.FollowingEntity
import sk.norlanix.android.reader.data.ArticleData

class FollowListAdapter(
    val items: MutableList<Any>,
    private val onClickFollowItem: (FollowingEntity) -> Unit,
    private val onClickArticle: (Int, ArticleData, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is false the list shows one extra footer row; nothing here sends a notify, so a
     * caller that changes it must also tell the adapter about that row.
     */
    var endReached: Boolean = false

    fun addItems(items: List<Any>) {
        val oldItemCount = this.items.size
        this.items.addAll(items)
        // Inserting at the old size keeps the footer after the new rows; for example, 4 items plus
        // 3 new ones give a range insert at 4 of 3 items.
        notifyItemRangeInserted(oldItemCount, this.items.size - oldItemCount)
    }

    fun replaceItem(index: Int, data: Any) {
        // The index must already exist in items, because set does not grow the list.
        this.items[index] = data
        notifyItemChanged(index)
    }

    override fun getItemCount() =
        if (endReached) items.size else items.size + 1

    override fun getItemViewType(position: Int): Int {
        // 666: follow row, 998/999: footer row, otherwise the article's own type
        return if (!endReached && position == itemCount - 1)
            // The footer sits at items.size, which is 1 only when the list holds just the follow
            // row; that case gets the blank view 998, and longer lists get the loading view 999,
            // so 5 items put the footer at position 5 with type 999.
            if (position == 1) 998 else 999
        else
            if (position == 0) 666 else (items[position] as ArticleData).itypeCode
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ArticleViewHolder -> {
                // Any position other than 0 and the footer must hold ArticleData or this cast
                // throws.
                viewHolder.bindArticle(null, items[position] as ArticleData, onClickArticle)
            }
            is FollowViewHolder -> {
                // Position 0 is expected to hold a list; elements that are not FollowingEntity are
                // dropped, and a non-list item leaves the row unbound.
                viewHolder.bind(
                    (items[position] as? List<FollowingEntity> ?: return).filterIsInstance<FollowingEntity>(),
                    onClickFollowItem
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            666 -> {
                val binding = ListItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowViewHolder(binding)
            }
            998 -> {
                val binding = FollowItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                BlankHolder(binding)
            }
            999 -> {
                val binding = LoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderViewHolder(binding)
            }
            else -> {
                val binding = ArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        if (viewHolder is ArticleViewHolder) {
            viewHolder.clear()
        }
    }
}

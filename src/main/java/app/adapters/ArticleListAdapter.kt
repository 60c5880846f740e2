/*
 * Feeds a RecyclerView from one mixed list in which each position is also its view type. Position
 * 0 becomes a search row, 1 a theme strip, 2 an author strip, and every later position an article
 * card. onCreateViewHolder picks the layout from that type, and onBindViewHolder casts the item at
 * the same position and passes it the matching click callback. onViewRecycled unbinds article
 * cards, and callers append through addItems, which redraws every row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArticleViewHolder4
import app.adapter.AuthorsViewHolder
import app.adapter.SearchViewHolder
import app.adapter.ThemeViewHolder
import app.binding.AuthorsBinding
import app.binding.ConstraintItemBinding
import app.binding.SearchBinding
import app.binding.ThemeItemBinding
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.AuthorData
import sk.norlanix.android.reader.data.ThemeData

class ArticleListAdapter(
    val items: MutableList<Any>,
    private val onClickSearch: () -> Unit,
    private val onClickTheme: (ThemeData) -> Unit,
    private val onClickAuthor: (AuthorData) -> Unit,
    private val onClickArticle: (ArticleData, ArticleViewHolder4, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Appends after the current items and refreshes all rows, including positions 0 to 2, because
     * notifyDataSetChanged does not say which rows changed.
     */
    fun addItems(items: List<Any>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder can choose
     * the layout from the index alone; for example, position 5 falls into its else branch and gets
     * an article card.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ArticleViewHolder4 -> {
                // Positions from 3 onward must hold ArticleData; any other item there makes this
                // cast throw ClassCastException.
                viewHolder.bindArticle(items[position] as ArticleData, onClickArticle)
            }
            is SearchViewHolder -> {
                viewHolder.bind(onClickSearch)
            }
            is ThemeViewHolder -> {
                // The cast to a generic list is unchecked, so filterIsInstance drops any element
                // that is not ThemeData; an item that is not a list returns without binding the
                // row.
                val data = (items[position] as? List<ThemeData> ?: return).filterIsInstance<ThemeData>()
                viewHolder.bindThemes(data, onClickTheme)
            }
            is AuthorsViewHolder -> {
                // Same rule as the theme row: a non-list item leaves the row unbound, and elements
                // that are not AuthorData are dropped.
                val authors = (items[position] as? List<AuthorData> ?: return).filterIsInstance<AuthorData>()
                viewHolder.bind(authors, onClickAuthor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val binding = SearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchViewHolder(binding)
            }
            1 -> {
                val binding = ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThemeViewHolder(binding)
            }
            2 -> {
                val binding = AuthorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AuthorsViewHolder(binding)
            }
            else -> {
                val binding = ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleViewHolder4(binding)
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        // Only article holders get unbindArticle; search, theme and author holders are left as
        // they are until they are bound again.
        if (viewHolder is ArticleViewHolder4) {
            viewHolder.unbindArticle()
        }
    }
}

/*
 * A single-view-type adapter that shows BookmarkData rows, each inflated from ArticleBinding into
 * a BookmarkViewHolder. The overridden onBindViewHolder and onViewRecycled cast their holder and
 * delegate to bindBookmark and recycleBookmark. removeBookmark, dedupeBookmarks and setBookmarks
 * change the list and then notify RecyclerView.
 */
package app.adapters;

import kotlin.jvm.functions.Function3;
import app.binding.ArticleBinding;

import app.adapter.BookmarkViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import sk.norlanix.android.reader.data.BookmarkData;

public final class BookmarkAdapter extends RecyclerView.Adapter {

    private final Function3 clickListener;

    private List<BookmarkData> bookmarks;

    public BookmarkAdapter(List<BookmarkData> bookmarksData, Function3 onClickListener) {
        this.bookmarks = bookmarksData;
        this.clickListener = onClickListener;
    }

    /**
     * This follows List.get, so an out-of-range position throws.
     */
    public final BookmarkData getBookmark(int position) {
        return (BookmarkData)this.bookmarks.get(position);
    }

    public final List<BookmarkData> getBookmarks() {
        return this.bookmarks;
    }

    public void bindBookmark(BookmarkViewHolder viewHolder, int position) {
        BookmarkData bookmark = this.bookmarks.get(position);
        viewHolder.bind(bookmark, this.clickListener);
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleBinding binding = ArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BookmarkViewHolder(binding);
    }

    public void recycleBookmark(BookmarkViewHolder viewHolder) {
        // It calls super.onViewRecycled directly, because calling this.onViewRecycled would route
        // straight back here and recurse.
        super.onViewRecycled(viewHolder);
        viewHolder.clear();
    }

    public final void removeBookmark(int position) {
        // Removal is by index. With 5 items, removing position 2 leaves 4, and the former position
        // 3 becomes position 2 after notifyItemRemoved.
        this.bookmarks.remove(position);
        this.notifyItemRemoved(position);
    }

    /**
     * Replaces the list with the result of the CollectionsKt.distinct and toMutableList calls and
     * rebinds everything, because rows are not matched between the old and new list.
     */
    public final void dedupeBookmarks() {
        // distinct keeps the first occurrence according to equals, so [a, b, a] becomes [a, b].
        // The result is made mutable so that removeBookmark can still remove from it.
        this.bookmarks = kotlin.collections.CollectionsKt.toMutableList((Collection)kotlin.collections.CollectionsKt.distinct((Iterable)this.bookmarks));
        this.notifyDataSetChanged();
    }

    public final void setBookmarks(List<BookmarkData> bookmarksData) {
        this.bookmarks = bookmarksData;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BookmarkViewHolder
        // instances.
        this.bindBookmark((BookmarkViewHolder)holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.recycleBookmark((BookmarkViewHolder)holder);
    }
}

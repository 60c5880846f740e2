/*
 * Serves two kinds of search row. One bind makes the field a tap target that calls onClickSearch;
 * the other turns it into a live filter by attaching a TextWatcher that passes the full field text
 * to onSearch after every change. The filter bind calls clear first so a rebound holder never has
 * two watchers stacked.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchBinding;

import sk.norlanix.android.reader.data.FollowData;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

    private final SearchBinding binding;

    /**
     * The watcher now attached, or null when none; kept so clear can remove exactly that instance.
     */
    private TextWatcher searchWatcher;

    public SearchViewHolder(SearchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public final void bind(final Function0 onClickSearch) {
        this.binding.searchField.setOnClickListener((v) -> {
            onSearchClick(onClickSearch, v);
        });
    }

    /**
     * Filter row of the follow settings: each text change is handed to onSearch.
     */
    public final void bind(final FollowData item, final Function1 onSearch) {
        clear();
        // Lets the field take focus and typed text while in touch mode.
        this.binding.searchField.setFocusableInTouchMode(true);
        this.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and hands over the whole current text, not just the
                // changed part.
                onSearch.invoke(s.toString());
            }
        };
        this.binding.searchField.addTextChangedListener(this.searchWatcher);
    }

    public final void clear() {
        if (this.searchWatcher != null) {
            this.binding.searchField.removeTextChangedListener(this.searchWatcher);
            this.searchWatcher = null;
        }
    }

    private static final void onSearchClick(Function0 $onClickSearch, View it) {
        $onClickSearch.invoke();
    }

}

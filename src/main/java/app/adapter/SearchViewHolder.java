package app.adapter;

import kotlin.jvm.functions.Function0;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

    private final SearchBinding binding;

    public SearchViewHolder(SearchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    /**
     * Only the field click is wired. Each bind replaces the earlier listener.
     */
    public final void bind(final Function0 onClickSearch) {
        this.binding.searchField.setOnClickListener((v) -> {
            onSearchClick(onClickSearch, v);
        });
    }

    private static final void onSearchClick(Function0 $onClickSearch, View it) {
        $onClickSearch.invoke();
    }

}

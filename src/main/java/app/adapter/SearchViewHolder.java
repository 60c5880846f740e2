package app.adapter;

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
    public final void bind(final N7.a_2 onClickSearch) {
        this.binding.searchField.setOnClickListener((v) -> {
            onSearchClick(onClickSearch, v);
        });
    }

    private static final void onSearchClick(N7.a_2 $onClickSearch, View it) {
        $onClickSearch.invoke();
    }

}

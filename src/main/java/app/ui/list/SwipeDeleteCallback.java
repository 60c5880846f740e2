package app.ui.list;

import N7.l_2;

import app.analytics.SwipeCallback;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDeleteCallback extends SwipeCallback {
    final l_2 $deleteItem;

    SwipeDeleteCallback(l_2 function1, Context context) {
        super(context);
        this.$deleteItem = function1;
    }

    /**
     * The position is passed on unchecked. getAdapterPosition returns RecyclerView.NO_POSITION
     * (-1) when the holder has no adapter position.
     */
    @Override
    public void onSwiped(RecyclerView.F_2 viewHolder, int direction) {
        O7.l_2.f(viewHolder, "viewHolder");
        this.$deleteItem.invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
    }
}

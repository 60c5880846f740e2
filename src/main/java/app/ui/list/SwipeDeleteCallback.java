/*
 * Swipe callback that passes each swiped row's adapter position, boxed as an Integer, to the
 * function it was built with, whatever the swipe direction.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.analytics.SwipeCallback;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDeleteCallback extends SwipeCallback {
    final Function1 $deleteItem;

    SwipeDeleteCallback(Function1 function1, Context context) {
        super(context);
        this.$deleteItem = function1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // getAdapterPosition returns -1 when the holder no longer has a position, and that value
        // is passed on as it is.
        this.$deleteItem.invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
    }
}

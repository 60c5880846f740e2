/*
 * Base fragment for list screens built on one RecyclerRefreshBinding made through BindingInflater.
 * loadArguments hides the list and turns off pull-to-refresh; a subclass then calls showContent to
 * attach an adapter and show the list, or showMessage to show a message panel instead. onResume
 * rebinds type-800 items and calls onRefresh when hasNoAdvert has changed, and a pull gesture
 * calls onRefresh too. Most helpers do nothing when getBinding() returns null or the view they
 * need is null.
 */
package app.ui.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.binding.RecyclerRefreshBinding;
import app.binding.DialogBinding;

import app.article.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ApiEndpoints;
import app.analytics.LastItemScrollListener;

import app.extensions.ContextUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.data.AuthData;

/**
 * Implements OnRefreshListener so that the swipeRefresh gesture and a hasNoAdvert change both lead
 * to the same onRefresh.
 */
public abstract class BaseRecyclerFragment extends BindingFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Last hasNoAdvert value seen; onResume compares against it to detect a change.
     */
    private boolean wasSignedIn;

    /**
     * Hands BindingFragment the inflater function; every getBinding() result in this class is cast
     * to RecyclerRefreshBinding, the type that function returns.
     */
    public BaseRecyclerFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Calls notifyItemChanged only for positions whose view type is 800. For example, with five
     * items where only position 2 has type 800, only position 2 is rebound. With no adapter or
     * zero items it does nothing.
     */
    private final void notifyItemsChanged() {
        RecyclerView.Adapter adapter = currentAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.Adapter adapter2 = currentAdapter();
                if (adapter2 != null && adapter2.getItemViewType(i) == 800) {
                    RecyclerView.Adapter adapter3 = currentAdapter();
                    if (adapter3 != null) {
                        adapter3.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Click handler for negativeButton: opens the homepage address built by ApiEndpoints.onServer
     * through ContextUtils.openUrl, and does nothing if the button has no context.
     */
    private static final void openHomepage(MaterialButton button, View view) {
        Intrinsics.checkNotNullParameter(button, "$this_apply");
        Context context = button.getContext();
        if (context != null) {
            ContextUtils.openUrl(context, ApiEndpoints.INSTANCE.onServer("https://www.newspaper.example"));
        }
    }

    /**
     * Click handler for positiveButton; it only runs the callback passed to showMessage.
     */
    private static final void invokeButtonAction(Function0 onClickButton, View view) {
        Intrinsics.checkNotNullParameter(onClickButton, "$onClickButton");
        onClickButton.invoke();
    }

    /**
     * Reloads whenever an adapter is attached, even one with zero items. onRefresh() runs after the
     * reload, and only when hasNoAdvert has changed since it was last stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        RecyclerView.Adapter adapter = currentAdapter();
        if ((adapter != null ? Integer.valueOf(adapter.getItemCount()) : null) != null) {
            reloadItems();
        }
        if (wasSignedIn != AuthData.Companion.hasNoAdvert()) {
            wasSignedIn = AuthData.Companion.hasNoAdvert();
            onRefresh();
        }
    }

    /**
     * Records hasNoAdvert first so the next onResume calls onRefresh() only after a real change. The list stays
     * gone (8) and pull-to-refresh disabled until showContent turns them on.
     */
    @Override
    public void loadArguments() {
        AuthData.Companion companion = AuthData.Companion;
        wasSignedIn = companion.hasNoAdvert();
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (binding != null) {
            RecyclerView hasFixedSize = binding.recyclerView;
            // Throws if the binding has no recyclerView, unlike the other helpers, which skip a
            // null view.
            Intrinsics.checkNotNull(hasFixedSize);
            hasFixedSize.setVisibility(View.GONE);
            // Fixed size lets RecyclerView skip measuring itself again when the adapter contents
            // change.
            hasFixedSize.setHasFixedSize(true);
            hasFixedSize.setItemAnimator(new DefaultItemAnimator());
            // The refresh spinner uses one color, taken from the color resource below.
            int[] colors = new int[1];
            SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
            swipeRefresh.setEnabled(false);
            Context context = swipeRefresh.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            colors[0] = ContextUtils.getColorCompat(context, sk.norlanix.android.reader.R.color.st_sme_red);
            swipeRefresh.setColorSchemeColors(colors);
            // A pull gesture calls this fragment's onRefresh.
            swipeRefresh.setOnRefreshListener(this);
        }
    }

    /**
     * Each call adds one more listener, so two calls make onLoadMore run twice each time the
     * listener fires.
     */
    protected final void attachLoadMoreListener() {
        RecyclerView recyclerView;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (!(binding == null || (recyclerView = binding.recyclerView) == null)) {
            recyclerView.addOnScrollListener(new LastItemScrollListener() {
                @Override
                public void onLastItemReached() {
                    BaseRecyclerFragment.this.onLoadMore();
                }
            });
        }
    }

    /**
     * deleteItem receives the swiped item's adapter position as an Integer from
     * SwipeDeleteCallback.onSwiped; removing the item is left to deleteItem.
     */
    protected final void setupSwipeToDelete(Function1 deleteItem) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(deleteItem, "deleteItem");
        Context ctx = getContext();
        androidx.recyclerview.widget.ItemTouchHelper touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new SwipeDeleteCallback(deleteItem, ctx));
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        // Without a binding or list the helper is attached to null, so it serves no list.
        touchHelper.attachToRecyclerView((binding == null || (recyclerView = binding.recyclerView) == null) ? null : recyclerView);
    }

    /**
     * Stops the pull-to-refresh spinner; startRefreshing shows it.
     */
    protected final void stopRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (!(binding == null || (swipeRefreshLayout = binding.swipeRefresh) == null)) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Empty by default; onResume calls it when hasNoAdvert changes.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Returns null when there is no binding or list, and also when the list has no adapter yet;
     * onResume relies on that null to skip reloadItems.
     */
    protected final RecyclerView.Adapter currentAdapter() {
        RecyclerView recyclerView;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (binding == null || (recyclerView = binding.recyclerView) == null) {
            return null;
        }
        return recyclerView.getAdapter();
    }

    /**
     * Hides loadingStub, the view that showMessage fills and shows.
     */
    protected final void hideInfo() {
        View view;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (!(binding == null || (view = binding.loadingStub) == null)) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * False for any layout manager other than LinearLayoutManager, and whenever findFirstVisibleItemPosition() is anything
     * but 0.
     */
    protected final boolean isAtTop() {
        RecyclerView recyclerView;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        RecyclerView.LayoutManager layoutManager = (binding == null || (recyclerView = binding.recyclerView) == null) ? null : recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Shows or hides emptyStub; showMessage hides it before showing its panel.
     */
    protected final void setLoadingVisible(boolean visible) {
        View view;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (!(binding == null || (view = binding.emptyStub) == null)) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empty hook for subclasses; this class never calls it.
     */
    public void onRefreshStarted() {
    }

    /**
     * Empty hook; the scroll listener added by attachLoadMoreListener calls it.
     */
    public void onLoadMore() {
    }

    /**
     * By default rebinds only type-800 items; onResume calls it on every resume with an adapter.
     */
    public void reloadItems() {
        notifyItemsChanged();
    }

    /**
     * Halts any fling or smooth scroll in progress.
     */
    protected final void cancelScroll() {
        RecyclerView recyclerView;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (!(binding == null || (recyclerView = binding.recyclerView) == null)) {
            recyclerView.stopScroll();
        }
    }

    /**
     * Position 8 or -1 takes the jump, while 7 or less goes straight to smoothScrollToPosition(0). Without a
     * LinearLayoutManager only smoothScrollToPosition(0) runs, and without a binding nothing happens.
     */
    protected final void jumpToTop() {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        RecyclerView.LayoutManager layoutManager2 = (binding == null || (recyclerView2 = binding.recyclerView) == null) ? null : recyclerView2.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
        // Null when the list has no LinearLayoutManager, which skips the jump.
        Integer valueOf = linearLayoutManager != null ? Integer.valueOf(linearLayoutManager.findFirstVisibleItemPosition()) : null;
        // Far from the top: jump close to it first so the smooth scroll stays short
        if (valueOf != null && (linearLayoutManager.findFirstVisibleItemPosition() > 7 || linearLayoutManager.findFirstVisibleItemPosition() == -1)) {
            RecyclerRefreshBinding binding2 = (RecyclerRefreshBinding) getBinding();
            if (!(binding2 == null || (recyclerView = binding2.recyclerView) == null)) {
                // An instant move: for example, from first visible position 40 the list lands at 7
                // and the smooth scroll below covers the rest. -1 means no item is visible.
                recyclerView.scrollToPosition(7);
            }
        }
        RecyclerRefreshBinding binding3 = (RecyclerRefreshBinding) getBinding();
        if (!(binding3 == null || (recyclerView = binding3.recyclerView) == null)) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * A false pullToRefreshEnabled never disables refresh, so an earlier enable stays in effect.
     * The divider and fade-in are skipped when getContext() returns null.
     */
    protected final void showContent(RecyclerView.Adapter adapter, boolean fadeInOut, boolean withDivider, boolean pullToRefreshEnabled) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            // The new adapter replaces any earlier one.
            recyclerView.setAdapter(adapter);
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            if (withDivider && getContext() != null) {
                // Orientation 1 is DividerItemDecoration.VERTICAL, which draws lines between the
                // rows of a vertical list.
                androidx.recyclerview.widget.DividerItemDecoration it = new androidx.recyclerview.widget.DividerItemDecoration(getContext(), 1);
                Context context = getContext();
                if (context != null) {
                    Intrinsics.checkNotNull(context);
                    Drawable drawable = ContextUtils.getDrawableCompat(context, sk.norlanix.android.reader.R.drawable.divider);
                    // If the drawable cannot be loaded, the decoration keeps its default divider.
                    if (drawable != null) {
                        it.setDrawable(drawable);
                    }
                }
                // Decorations add up: each call with withDivider true adds one more.
                binding.recyclerView.addItemDecoration(it);
            }
            if (fadeInOut && getContext() != null) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), sk.norlanix.android.reader.R.anim.fade_in);
                // Plays the fade_in animation on the list view.
                binding.recyclerView.startAnimation(anim);
            }
            if (pullToRefreshEnabled) {
                binding.swipeRefresh.setEnabled(true);
            }
        }
    }

    /**
     * Fills the panel from loadingStub with the icon, the message, the title and up to two
     * buttons, and hides emptyStub first. Only the first call fills it: once the stub is inflated,
     * later calls just make loadingStub visible and ignore their icon, texts and callbacks.
     */
    protected final void showMessage(int icon, String title, String message, String buttonText, boolean showOpenHomeButton, Function0 onClickButton) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onClickButton, "onClickButton");
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (binding != null) {
            setLoadingVisible(false);
            // The stub still has a parent only until it has been inflated once
            if (binding.loadingStub.getParent() != null) {
                // Inflating puts the stub's layout in its place; DialogBinding then holds the
                // inflated views.
                DialogBinding it = DialogBinding.bind(binding.loadingStub.inflate());
                it.iconView.setImageResource(icon);
                it.messageView.setText(message);
                // The title goes into footerView, and the message into messageView.
                it.footerView.setText(title);
                // A null or empty buttonText hides the action button; otherwise the button shows
                // the text and runs onClickButton when clicked.
                if (buttonText == null || buttonText.length() == 0) {
                    View view = it.positiveButton;
                    Intrinsics.checkNotNullExpressionValue(view, "actionButton");
                    view.setVisibility(View.GONE);
                } else {
                    MaterialButton it2 = it.positiveButton;
                    it2.setText(buttonText);
                    Intrinsics.checkNotNull(it2);
                    it2.setVisibility(View.VISIBLE);
                    it2.setOnClickListener(view -> invokeButtonAction(onClickButton, view));
                }
                // The second button opens the homepage through openHomepage; the return skips the
                // line that would hide it again.
                if (showOpenHomeButton) {
                    MaterialButton openExternalButton = it.negativeButton;
                    Intrinsics.checkNotNull(openExternalButton);
                    openExternalButton.setVisibility(View.VISIBLE);
                    openExternalButton.setOnClickListener(view -> openHomepage(openExternalButton, view));
                    return;
                }
                View view2 = it.negativeButton;
                Intrinsics.checkNotNullExpressionValue(view2, "openExternalButton");
                view2.setVisibility(View.GONE);
                return;
            }
            View view3 = binding.loadingStub;
            Intrinsics.checkNotNullExpressionValue(view3, "infoContainer");
            view3.setVisibility(View.VISIBLE);
        }
    }

    protected final void startRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        if (!(binding == null || (swipeRefreshLayout = binding.swipeRefresh) == null)) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}

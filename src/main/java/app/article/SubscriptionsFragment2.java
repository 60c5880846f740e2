/*
 * Lists the active subscriptions passed in the fragment's arguments. newInstance stores the list
 * under "active_subscriptions", and loadArguments reads it back. It uses the type-checked getter
 * on API 33 and above, copies the list into a read-only list and shows it through an
 * ActiveSubscriptionAdapter.
 */
package app.article;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.list.BaseRecyclerFragment;

import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.List;

import sk.norlanix.android.reader.data.ActiveSubscriptionData;

import app.adapters.ActiveSubscriptionAdapter;

public final class SubscriptionsFragment2 extends BaseRecyclerFragment {
    public static final Companion Companion = new Companion( null);

    @Override
    public void loadArguments() {
        super.loadArguments();
        Bundle bundle   = getArguments();
        ArrayList articles;
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                articles = bundle.getParcelableArrayList("active_subscriptions", ActiveSubscriptionData.class);
            } else {
                articles = bundle.getParcelableArrayList("active_subscriptions");
            }
        } else {
            articles = null;
        }
        // Missing arguments or a missing list give an empty list, so the adapter always receives a
        // non-null list.
        List   list     = articles != null ? CollectionsKt.toList( articles) : null;
        if (list == null) { list = CollectionsKt.emptyList(); }
        showContent( new ActiveSubscriptionAdapter( list), true, true, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final SubscriptionsFragment2 newInstance(final List articles) {
            SubscriptionsFragment2 fragment = new SubscriptionsFragment2();
            // The key must match the one loadArguments reads.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("active_subscriptions", articles)));
            return fragment;
        }
    }
}

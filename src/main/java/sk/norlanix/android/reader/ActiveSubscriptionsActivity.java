/*
 * Shows the active subscriptions that the starting Intent carries. initContent sets the header
 * title, reads the parcelable list stored under "active_subscriptions" and hands it to a
 * SubscriptionsFragment2, which is placed under the fixed tag FRG_ACTIVE_SUBSCRIPTIONS; onResume
 * reports the screen to analytics.
 */
package sk.norlanix.android.reader;

import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

import app.analytics.AnalyticsTracker2;
import app.binding.ContentStubBinding;
import app.article.SubscriptionsFragment2;

import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.ActiveSubscriptionData;

public final class ActiveSubscriptionsActivity extends BindingActivity {
    public ActiveSubscriptionsActivity() {
        super(ActiveSubscriptionsActivityInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((ContentStubBinding) this.getBinding()).headerBar.toolbarTitle.setText(this.getString(R.string.active_subscriptions_title));
        this.enableHomeNavigation();
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // API 33 and later use the type-checked overload, and older releases use the untyped one.
        // Either returns null when the extra is absent, and that null goes to the fragment
        // unchanged.
        ArrayList subscriptions = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableArrayListExtra("active_subscriptions", ActiveSubscriptionData.class) : intent.getParcelableArrayListExtra("active_subscriptions");
        this.replaceContentWithTag(SubscriptionsFragment2.Companion.newInstance(subscriptions), "FRG_ACTIVE_SUBSCRIPTIONS");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tracked screen name uses a different string resource from the header title set in
        // initContent.
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, this.getString(R.string.active_subscriptions_screen));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }
}

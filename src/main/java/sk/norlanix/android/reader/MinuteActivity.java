/*
 * Shows the minute feed. It inflates a DetailBinding, sets the toolbar title, enables up
 * navigation and places a MinuteFilterFragment for the minute section in the content area. While
 * started it is registered on the default EventBus. A NewMinuteNotification shows a tappable
 * banner with the count of new items, and a HideNewArticlesEvent hides that banner. Tapping the
 * banner hides it and posts NewArticlesClickEvent. Each resume rebinds the shared podcast mini
 * player to this screen.
 */
package sk.norlanix.android.reader;

import app.analytics.ApiEndpoints;
import app.article.MinuteFilterFragment;
import app.binding.BodyBinding;
import app.binding.DetailBinding;
import app.billing.PodcastMiniPlayerController;
import app.events.NewMinuteNotification;
import app.extensions.StringExtensionsKt;
import app.reader.RefreshListener;
import events.HideNewArticlesEvent;
import events.NewArticlesClickEvent;

import android.view.MenuItem;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import sk.norlanix.android.reader.data.SectionData;

import kotlin.jvm.internal.Intrinsics;

public final class MinuteActivity extends BindingActivity implements RefreshListener {
    public MinuteActivity() {
        // The factory must build a DetailBinding, because every getBinding() call in this class
        // casts to that type.
        super(MinuteBindingFactory.instance);
    }

    private final void loadMinuteSection() {
        // The section is keyed "minute" and its URL is resolved through ApiEndpoints.onServer; the
        // other SectionData fields are given as null.
        replaceContent(MinuteFilterFragment.Companion.newInstance(new SectionData("minute", ApiEndpoints.INSTANCE.onServer("https://api.news.example/api/minute/v12/40"), null, null, null, null, null, null, null, 128, null)));
    }

    /**
     * Required by RefreshListener; a refresh request has no effect on this screen.
     */
    @Override // app.reader.RefreshListener
    public void onRefresh() {
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((DetailBinding) getBinding()).appBar.toolbarTitle.setText(getString(R.string.app_name));
        enableHomeNavigation();
        loadMinuteSection();
    }

    /**
     * Runs on the main thread because it changes a view. A HideNewArticlesEvent hides the new-articles
     * banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(HideNewArticlesEvent hideNewArticlesEvent) {
        View newArticlesNotification = ((DetailBinding) getBinding()).titleView;
        Intrinsics.checkNotNullExpressionValue(newArticlesNotification, "newArticlesNotification");
        newArticlesNotification.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PodcastMiniPlayerController podcastMiniPlayerController = PodcastMiniPlayerController.INSTANCE;
        // The mini player view lives inside the errorState include. Its root is bound to a
        // BodyBinding again on every resume and handed to the shared controller together with this
        // activity.
        BodyBinding podcastMiniPlayer = BodyBinding.bind(((DetailBinding) getBinding()).errorState.getRoot());
        Intrinsics.checkNotNullExpressionValue(podcastMiniPlayer, "podcastMiniPlayer");
        podcastMiniPlayerController.bind(this, podcastMiniPlayer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events reach the subscriber
        // methods only while the screen is started. Registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(NewMinuteNotification newMinuteNotification) {
        if (newMinuteNotification != null) {
            View newArticlesNotification = ((DetailBinding) getBinding()).titleView;
            Intrinsics.checkNotNullExpressionValue(newArticlesNotification, "newArticlesNotification");
            newArticlesNotification.setVisibility(View.VISIBLE);
            // A count of exactly 5 shows the fixed "more" text. Any other count is formatted by
            // pluralize, which chooses among the one, few and many forms.
            if (newMinuteNotification.getCount() == 5) {
                ((DetailBinding) getBinding()).titleView.setText(getResources().getString(R.string.new_articles_more));
            } else {
                ((DetailBinding) getBinding()).titleView.setText(StringExtensionsKt.pluralize(new String(), newMinuteNotification.getCount(), getResources().getString(R.string.new_articles_one), getResources().getString(R.string.new_articles_few), getResources().getString(R.string.new_articles_many)));
            }
            // The click listener is set again for every notification, which replaces the one set
            // before.
            MinuteActivity minuteActivity = this;
            ((DetailBinding) getBinding()).titleView.setOnClickListener(view -> onNotificationClicked(minuteActivity, view));
        }
    }

    /**
     * Tapping the banner hides it and posts a NewArticlesClickEvent to the bus.
     */
    private static final void onNotificationClicked(MinuteActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View newArticlesNotification = ((DetailBinding) activity.getBinding()).titleView;
        Intrinsics.checkNotNullExpressionValue(newArticlesNotification, "newArticlesNotification");
        newArticlesNotification.setVisibility(View.GONE);
        EventBus.getDefault().post(new NewArticlesClickEvent());
    }
}

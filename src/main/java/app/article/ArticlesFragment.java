/*
 * Base list fragment for article screens that turns item taps into navigation and analytics
 * events. Subclasses call openArticleDetail, openVideo, onBookmarkClicked and
 * openAdRemovalPurchase from their item handlers, and each of these starts an activity or a
 * bookmark toggle, usually after logging an event. onStart and onResume share a tag stored in
 * default preferences: onStart seeds it once, and onResume reloads the list through
 * onRefreshStarted when the stored tag differs from the copy held in extrasSetTag. Bookmark
 * results come back through updateArticleItem, which passes the current adapter to the overridable
 * onArticleItem hook.
 */
package app.article;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker2;
import app.analytics.BookmarkCache;
import app.analytics.PrefsHelper;
import app.extensions.ContextUtils;
import app.extensions.DialogUtilsKt;
import app.extensions.StringExtensionsKt;
import app.ui.list.BaseRecyclerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sk.norlanix.android.reader.ArticleDetailActivity;
import sk.norlanix.android.reader.BillingActivity;
import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.VideoActivity;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.SectionData;

import sk.norlanix.android.reader.R;
public class ArticlesFragment extends BaseRecyclerFragment {

    /**
     * Last tag read from preferences; it stays null until the first onResume, which records it
     * without refreshing.
     */
    private String extrasSetTag;

    /**
     * Item type codes 1, 2 and 3, exposed to subclasses through the getters below.
     */
    private final int firstType = 1;
    private final int secondType = 2;
    private final int thirdType = 3;

    protected final int getFirstType() {
        return firstType;
    }

    protected final int getSecondType() {
        return secondType;
    }

    protected final int getThirdType() {
        return thirdType;
    }

    /**
     * Logs a tap event named after the section, then opens ArticleDetailActivity with the
     * position, page, section and a copy of the list. The list must not be null, because the
     * ArrayList copy constructor throws on null. A null section or section id skips analytics but
     * still opens the detail screen.
     */
    protected final void openArticleDetail(int position, int currentPage, SectionData sectionData, List<ArticleData> list) {
        String eventName;
        Context context;
        String sectionId = sectionData != null ? sectionData.getId() : null;

        // The home and minute sections have fixed event names; any other section id gets a name
        // built from its labels.
        if (sectionId != null) {
            if (Intrinsics.areEqual(sectionId, "hp")) {
                eventName = "Show_Article_Tap_Home";
            } else if (Intrinsics.areEqual(sectionId, "minute")) {
                eventName = "Show_Article_Tap_Minuta";
            } else if (sectionData != null) {
                String title = sectionData.getParentLabel();
                // An empty parent label counts as missing, so the event falls back to the
                // section's display name.
                if (title == null || title.length() == 0) {
                    StringCompanionObject plurals = StringCompanionObject.INSTANCE;
                    String format = getString(R.string.analytics_section_format);
                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                    String label = sectionData.getLabel();
                    // Spaces in the label become underscores and diacritics are removed before
                    // formatting; for a label "Top Sport" the argument is "Top_Sport", and the
                    // event is "Show_Article_" followed by the formatted string.
                    String slug = label != null ? StringExtensionsKt.removeDiacritics(kotlin.text.StringsKt.replace(label, " ", "_", false)) : null;
                    Object[] args = new Object[]{slug};
                    title = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
                    eventName = "Show_Article_" + title;
                } else {
                    StringCompanionObject plurals2 = StringCompanionObject.INSTANCE;
                    String format = getString(R.string.analytics_section_format);
                    Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                    // Same slug rule, applied to the parent label, so a subsection is reported
                    // under its parent.
                    Object[] args = new Object[]{StringExtensionsKt.removeDiacritics(kotlin.text.StringsKt.replace(title, " ", "_", false))};
                    title = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
                    eventName = "Show_Article_" + title;
                }
            } else {
                eventName = null;
            }
        } else {
            eventName = null;
        }

        // Only a non-empty name is logged; the null cases above skip analytics.
        if (eventName != null && eventName.length() != 0) {
            AnalyticsTracker2.INSTANCE.logEvent(getContext(), eventName, new android.os.Bundle());
        }

        // The launch does not depend on analytics; it is skipped only when the fragment has no
        // context, for example once it is detached.
        context = (Context) getContext();
        if (context != null) {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("SELECTED_POSITION", position);
            intent.putExtra("CURRENT_PAGE ", currentPage);
            intent.putExtra("SECTION_DATA", sectionData);
            intent.putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList<>(list));
            context.startActivity(intent);
        }
    }

    /**
     * Starts VideoActivity with the URL under STREAM_URL; nothing happens when the fragment has no
     * context.
     */
    protected final void openVideo(String videoUrl) {
        Context context = (Context) getContext();
        if (context != null) {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("STREAM_URL", videoUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Empty hook for subclasses to redraw the bookmark state of one row; the adapter passed is
     * whatever currentAdapter returns.
     */
    public void onArticleItem(RecyclerView.Adapter holder, int position, boolean bookmarked) {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Called from the bookmark callbacks with true after an add and false after a removal.
     */
    public void updateArticleItem(int position, boolean bookmarked) {
        onArticleItem(currentAdapter(), position, bookmarked);
    }

    @Override
    public void onResume() {
        String currentTag;
        super.onResume();
        currentTag = extrasSetTag;
        // onStart runs before onResume, so on the first resume the tag seeded there is read and
        // stored here without a reload.
        if (currentTag != null) {
            // Reload when the stored extras tag changed since it was last read
            SharedPreferences preferences = SmeApplication.Companion.getDefaultPreferences();
            // A null preference store reads as a null tag, which counts as a change while a tag is
            // held.
            boolean isSame = Intrinsics.areEqual(
                    preferences != null
                            ? preferences.getString("articles_extras_set_tag", null)
                            : null,
                    extrasSetTag);
            if (!isSame) {
                SharedPreferences updatedPreferences = SmeApplication.Companion.getDefaultPreferences();
                // The new tag is stored before refreshing so the same change does not cause a
                // second reload on the next resume.
                extrasSetTag = updatedPreferences != null
                        ? updatedPreferences.getString("articles_extras_set_tag", null)
                        : null;
                onRefreshStarted();
            }
        } else {
            // First resume: record the tag only, with no refresh.
            SharedPreferences preferences = SmeApplication.Companion.getDefaultPreferences();
            extrasSetTag = preferences != null
                    ? preferences.getString("articles_extras_set_tag", null)
                    : null;
        }
    }

    /**
     * A tag is written only when none is stored, so an existing tag survives. Only a different
     * stored value makes onResume reload.
     */
    @Override
    public void onStart() {
        boolean isNull;
        super.onStart();
        SharedPreferences preferences = SmeApplication.Companion.getDefaultPreferences();
        isNull = (preferences != null
                ? preferences.getString("articles_extras_set_tag", null)
                : null) == null;
        if (isNull) {
            // Store an initial extras tag when none is saved yet
            SharedPreferences updatedPreferences = SmeApplication.Companion.getDefaultPreferences();
            if (updatedPreferences != null) {
                // Seeds a random short id. This class writes the tag only here, so a change that
                // onResume reacts to comes from other code using the same key.
                PrefsHelper.INSTANCE.putValue(
                        updatedPreferences,
                        "articles_extras_set_tag",
                        StringExtensionsKt.randomShortId(new String()));
            }
        }
    }

    /**
     * Signed-out users get a dialog offering login; signed-in users toggle the bookmark for the
     * article's doc id, and the row is updated through callbacks. A signed-in tap on an article
     * with no doc id does nothing.
     */
    public final void onBookmarkClicked(int position, ArticleData articleData) {
        if (!AuthData.Companion.isLoggedIn()) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                final class LoginDialogContent extends Lambda implements Function1 {
                    LoginDialogContent() {
                        super(1);
                    }

                    /**
                     * The cancel label goes on the positive button with no handler passed here,
                     * and the login label on the neutral button, whose DialogCancelHandler starts
                     * the login flow.
                     */
                    public final void configure(MaterialAlertDialogBuilder alert) {
                        Intrinsics.checkNotNullParameter(alert, "$this$alert");
                        alert.setMessage(R.string.bookmark_login_title);
                        String string = ArticlesFragment.this.getString(R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        DialogUtilsKt.setPositiveButton$default(alert, string, null, 2, null);
                        String string2 = ArticlesFragment.this.getString(R.string.login);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        DialogUtilsKt.setNeutralButton(alert, string2, new DialogCancelHandler(ArticlesFragment.this));
                    }

                    @Override
                    public Object invoke(Object o) {
                        configure((MaterialAlertDialogBuilder) o);
                        return Unit.INSTANCE;
                    }
                }
                DialogUtilsKt.showDialog$default(activity, 0, false, new LoginDialogContent(), 3, null);
            }
        } else if (articleData.getDocId() != null) {
            // The added and removed callbacks capture position, so the same row that was tapped is
            // redrawn with the new state.
            final class BookmarkAdded extends Lambda implements Function0 {
                BookmarkAdded() {
                    super(0);
                }

                public final void onAddBookmark() {
                    ArticlesFragment.this.updateArticleItem(position, true);
                }

                @Override
                public Object invoke() {
                    onAddBookmark();
                    return Unit.INSTANCE;
                }
            }
            final class BookmarkRemoved extends Lambda implements Function0 {
                BookmarkRemoved() {
                    super(0);
                }

                public final void onRemoveBookmark() {
                    ArticlesFragment.this.updateArticleItem(position, false);
                }

                @Override
                public Object invoke() {
                    onRemoveBookmark();
                    return Unit.INSTANCE;
                }
            }
            final class BookmarkError extends Lambda implements Function0 {
                BookmarkError() {
                    super(0);
                }

                /**
                 * Shows a generic error toast only while the fragment is still attached to an
                 * activity.
                 */
                public final void onError() {
                    androidx.fragment.app.FragmentActivity activity = ArticlesFragment.this.getActivity();
                    if (activity != null) {
                        ContextUtils.showToast(activity, ArticlesFragment.this.getString(R.string.generic_error));
                    }
                }

                @Override
                public Object invoke() {
                    onError();
                    return Unit.INSTANCE;
                }
            }
            BookmarkCache cache = BookmarkCache.INSTANCE;
            Context context = getContext();
            String docId = articleData.getDocId();
            // Which of the three callbacks runs depends on the outcome of the toggle.
            cache.toggleBookmark(
                    context,
                    docId,
                    null,
                    true,
                    null,
                    articleData,
                    new BookmarkAdded(),
                    new BookmarkRemoved(),
                    new BookmarkError());
            // Logged right after the toggle is requested, whatever its result.
            AnalyticsTracker2.INSTANCE.logEvent(getActivity(), "Tap_Bookmark_From_List", new Bundle());
        }
    }

    /**
     * Logs the tap, then opens BillingActivity for the product id read from the remote config key
     * disable_ad_product_id, with a fixed referrer. The event is logged even when no activity is
     * attached and the purchase screen does not open.
     */
    public final void openAdRemovalPurchase() {
        AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Tap_Vypnut_Reklamu", new android.os.Bundle());
        String productId = FirebaseRemoteConfig.getInstance().getString("disable_ad_product_id");
        Intrinsics.checkNotNullExpressionValue(productId, "getString(...)");
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, BillingActivity.class);
            intent.putExtra("PRODUCT_ID", productId);
            intent.putExtra("PRODUCT_BUY_REFERRER", "ref_disable_ad");
            activity.startActivity(intent);
        }
    }
}

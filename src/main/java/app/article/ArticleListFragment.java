/*
 * Keeps a list screen in step with a tag stored under "articles_extras_set_tag" in the default
 * preferences, and gives its rows their shared actions. onStart writes a random short id when no
 * tag is stored yet. The first onResume only caches the stored tag, and each later onResume calls
 * onRefreshStarted when the stored tag differs from the cached one. The row actions each log an
 * analytics event and then do one of three things: start the billing screen, toggle a bookmark
 * through BookmarkCache (or ask a signed-out user to log in), or open the article detail screen
 * with the whole article list.
 */
package app.article;

import app.ui.list.BaseRecyclerFragment;

import app.analytics.AnalyticsTracker2;
import app.analytics.AuthHelper;
import app.analytics.BookmarkCache;
import app.analytics.PrefsHelper;
import app.extensions.ContextUtils;
import app.extensions.DialogUtilsKt;
import app.extensions.StringExtensionsKt;

import kotlin.Unit;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import sk.norlanix.android.reader.AnzuArticleDetailActivity;
import sk.norlanix.android.reader.BillingActivity;
import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.SectionData;

import sk.norlanix.android.reader.R;
public class ArticleListFragment extends BaseRecyclerFragment {
    /**
     * Last tag value read from preferences; while it is null, onResume only reads the stored value
     * and never refreshes.
     */
    private String articlesTag;
    /**
     * View type ids 1, 2 and 3, exposed to subclasses only through the protected getters below.
     */
    private final int firstViewType = 1;
    private final int secondViewType = 2;
    private final int thirdViewType = 3;
    
    /**
     * Empty here; updateBookmarkState calls it with the current adapter and a position, so an
     * override can redraw that single row.
     */
    public void onBindViewHolder(RecyclerView.Adapter adapter, int position) {}
    
    @Override
    public void onResume() {
        super.onResume();
        if (articlesTag == null) {
            android.content.SharedPreferences defaultPreferences = SmeApplication.Companion.getDefaultPreferences();
            this.articlesTag = (defaultPreferences != null) ? defaultPreferences.getString("articles_extras_set_tag", (String) null) : null;
            return;
        }
        android.content.SharedPreferences defaultPreferences2 = SmeApplication.Companion.getDefaultPreferences();
        String savedTag = (defaultPreferences2 != null) ? defaultPreferences2.getString("articles_extras_set_tag", (String) null) : null;
        String articlesTag = this.articlesTag;
        // Objects.equals treats two nulls as equal, so any change, including one to or from null,
        // updates the cache first and then starts a refresh.
        if (!Objects.equals(savedTag, articlesTag)) {
            android.content.SharedPreferences defaultPreferences3 = SmeApplication.Companion.getDefaultPreferences();
            this.articlesTag = (defaultPreferences3 != null) ? defaultPreferences3.getString("articles_extras_set_tag", (String) null) : null;
            onRefreshStarted();
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        android.content.SharedPreferences defaultPreferences = SmeApplication.Companion.getDefaultPreferences();
        // A new id is written only when no tag is stored, so an existing tag is never replaced
        // here; nothing is written when the preferences object is null.
        if (((defaultPreferences != null) ? defaultPreferences.getString("articles_extras_set_tag", (String) null) : null) == null) {
            android.content.SharedPreferences defaultPreferences2 = SmeApplication.Companion.getDefaultPreferences();
            if (defaultPreferences2 != null) {
                PrefsHelper.INSTANCE.putValue(defaultPreferences2, "articles_extras_set_tag", StringExtensionsKt.randomShortId(""));
            }
        }
    }
    
    public void onListUpdated() {}
    
    protected final int getSecondViewType() {
        return this.secondViewType;
    }
    
    protected final int getFirstViewType() {
        return this.firstViewType;
    }
    
    protected final int getThirdViewType() {
        return this.thirdViewType;
    }
    
    /**
     * The product id comes from Firebase Remote Config at tap time. The tap is logged even when no
     * activity is attached, but BillingActivity is started only when one is.
     */
    public final void openDisableAdPurchase() {
        String key = "disable_ad_product_id";
        AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Tap_Vypnut_Reklamu", new Bundle());
        String productId = FirebaseRemoteConfig.getInstance().getString(key);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, BillingActivity.class);
            intent.putExtra("PRODUCT_ID", productId);
            intent.putExtra("PRODUCT_BUY_REFERRER", "ref_disable_ad");
            activity.startActivity(intent);
        }
    }
    
    /**
     * Both bookmark success callbacks in toggleBookmark end here and rebind the row at position
     * through onBindViewHolder.
     */
    public void updateBookmarkState(int position, boolean bookmarked) {
        onBindViewHolder(currentAdapter(), position);
    }
    
    /**
     * A signed-out user gets a login dialog instead, and only while an activity is attached. A
     * signed-in user toggles the article through BookmarkCache, whose callbacks rebind the row
     * with true or false or show a generic error toast. An article with a null id does nothing.
     */
    public final void toggleBookmark(int position, AnzuArticleData articleData) {
        if (!AuthData.Companion.isLoggedIn()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Bookmarks need a signed-in user, so offer the login instead
                DialogUtilsKt.showDialog$default(activity, 0, false, (kotlin.jvm.functions.Function1<MaterialAlertDialogBuilder, Unit>) builder -> {
                    builder.setTitle(R.string.bookmark_login_title);
                    String message = getString(R.string.cancel);
                    // The positive button shows the cancel text and gets no listener of its own;
                    // the neutral button is the one that opens login.
                    DialogUtilsKt.setPositiveButton$default(builder, message, null, 2, null);
                    String positiveText = getString(R.string.login);
                    DialogUtilsKt.setNeutralButton(builder, positiveText, dialog -> {
                        // The login completion callback does nothing, so this dialog never redraws
                        // the row or retries the bookmark after a login.
                        AuthHelper.INSTANCE.openLogin(getActivity(), () -> Unit.INSTANCE);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, 3, null);
                return;
            }
        } else if (articleData.getId() != null) {
            BookmarkCache.INSTANCE.toggleBookmark(getContext(), articleData.getId(), null, true, articleData, null,
                    () -> {
                        updateBookmarkState(position, true);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        updateBookmarkState(position, false);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ContextUtils.showToast(activity, getString(R.string.generic_error));
                        }
                        return Unit.INSTANCE;
                    });
            // Logged once the toggle call returns, for every signed-in tap on an article with an
            // id, whatever the toggle's outcome.
            AnalyticsTracker2.INSTANCE.logEvent(getActivity(), "Tap_Bookmark_From_List", new Bundle());
            return;
        }
    }
    
    /**
     * The event name depends on the section id: "hp" gives "Show_Article_Tap_Home" and "minute"
     * gives "Show_Article_Tap_Minuta". Any other id uses the parent label, or the section's own
     * label when the parent label is empty, inside the analytics_section_format string. A null
     * section, or one with a null id, logs nothing but still opens the detail screen.
     */
    protected final void openArticleDetail(int selectedPosition, int currentPage, SectionData data, List articles) {
        String sectionId = (data != null) ? data.getId() : null;
        String eventName = null;
        if (sectionId != null) {
            if (Objects.equals(sectionId, "hp")) {
                eventName = "Show_Article_Tap_Home";
            } else {
                if (!Objects.equals(sectionId, "minute")) {
                    CharSequence parentLabel = data.getParentLabel();
                    // A non-empty parent label wins. For example, "Top news" becomes "Top_news"
                    // after spaces are replaced, and then diacritics are removed before
                    // formatting.
                    if (parentLabel != null && parentLabel.length() != 0) {
                        String format = String.format(getString(R.string.analytics_section_format), java.util.Arrays.copyOf(new Object[]{StringExtensionsKt.removeDiacritics(StringsKt.replace(data.getParentLabel(), " ", "_", false))}, 1));
                        eventName = "Show_Article_" + format;
                    } else {
                        String label = data.getLabel();
                        String labelName = null;
                        // A null label leaves labelName null, and that null is still passed to
                        // String.format.
                        if (label != null) {
                            String replacedLabel = StringsKt.replace(label, " ", "_", false);
                            if (replacedLabel != null) {
                                labelName = StringExtensionsKt.removeDiacritics(replacedLabel);
                            }
                        }
                        String format2 = String.format(getString(R.string.analytics_section_format), java.util.Arrays.copyOf(new Object[]{labelName}, 1));
                        eventName = "Show_Article_" + format2;
                    }
                } else {
                    eventName = "Show_Article_Tap_Minuta";
                }
            }
        }
        // Guards against the null name left when the section or its id is missing.
        if (eventName != null && eventName.length() != 0) {
            AnalyticsTracker2.INSTANCE.logEvent(getContext(), eventName, new Bundle());
        }
        Context context = getContext();
        // No screen is started without a context. The articles list must not be null, because the
        // ArrayList copy constructor throws on null.
        if (context != null) {
            Intent intent = new Intent(context, AnzuArticleDetailActivity.class);
            intent.putExtra("SELECTED_POSITION", selectedPosition);
            // The key contains a trailing space, so the detail screen must read it with exactly
            // the same string.
            intent.putExtra("CURRENT_PAGE ", currentPage);
            intent.putExtra("SECTION_DATA", data);
            intent.putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList(articles));
            context.startActivity(intent);
        }
    }
}

/*
 * Fragment for the subscriptions screen. A fixed list of sections (separators, active
 * subscription, user account, buy, restore, manage) is shown through a SubscriptionsAdapter, and
 * the active subscriptions are then fetched and handed to that adapter. Adapter callbacks route
 * user actions to activities, the Play Store subscriptions page, the login or logout flow, or a
 * purchase restore. refreshList redraws the rows and fetches the subscriptions again; it runs
 * after login, after logout and from the restore dialog's button.
 */
package app.article;

import app.ui.list.BaseRecyclerFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SubscriptionsAdapter;
import app.analytics.AuthHelper;
import app.analytics.LoadingDialog;
import app.analytics.MuidStore;
import app.billing.BillingManager;
import app.extensions.ContextUtils;
import app.extensions.DialogUtilsKt;
import app.network.SubscriptionClient;

import sk.norlanix.android.reader.ActiveSubscriptionsActivity;
import sk.norlanix.android.reader.BuySubscriptionActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.UserProfileActivity;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.SubscriptionSectionData;

/**
 * Subscriptions screen.
 */
public final class SubscriptionsFragment extends BaseRecyclerFragment {

    @Override
    public void loadArguments() {
        super.loadArguments();

        loadSections();
    }

    private void loadSections() {
        // Rows appear in the order they are added; separator entries carry their heading text,
        // while ACTIVE_SUBSCRIPTION and USER_ACCOUNT carry no text.
        List<SubscriptionSectionData> sections = new ArrayList<>();
        sections.add(new SubscriptionSectionData("SEPARATOR", getString(R.string.subscription_separator)));
        sections.add(new SubscriptionSectionData("ACTIVE_SUBSCRIPTION", null));
        sections.add(new SubscriptionSectionData("SEPARATOR", getString(R.string.you_account_separator)));
        sections.add(new SubscriptionSectionData("USER_ACCOUNT", null));
        sections.add(new SubscriptionSectionData("SEPARATOR", getString(R.string.subscriptions)));
        sections.add(new SubscriptionSectionData("BUY_SUBSCRIPTION", getString(R.string.buy_subscription)));
        sections.add(new SubscriptionSectionData("RESTORE_SUBSCRIPTION", getString(R.string.restore_subscription)));
        sections.add(new SubscriptionSectionData("MANAGE_SUBSCRIPTION", getString(R.string.manage_subscription)));

        // The fixed sections are shown before the fetch, so the screen appears at once and the
        // fetch result is later applied to this adapter.
        showSections(sections);

        loadApiSections();
    }

    private void loadApiSections() {
        ApiUrlData apiUrls = ApiUrlData.Companion.loadFromPreferences();

        // Every {id} in the saved URL template is replaced, case-sensitively, by the MuidStore
        // value; with no saved URLs or no subscriptions URL, a null URL goes to the client.
        String url = apiUrls != null && apiUrls.getSubscriptions() != null
                ? StringsKt.replace(apiUrls.getSubscriptions(), "{id}", MuidStore.INSTANCE.getMuid(), false)
                : null;


        SubscriptionClient.INSTANCE.restore(url, new Function1<List, Unit>() {
            @Override
            public Unit invoke(List subscriptions) {
                RecyclerView.Adapter adapter = currentAdapter();
                // The result is applied only if the current adapter is still a
                // SubscriptionsAdapter.
                if (adapter instanceof SubscriptionsAdapter) {
                    ((SubscriptionsAdapter) adapter).setActiveSubscriptions(subscriptions);
                }
                return Unit.INSTANCE;
            }
        }, SubscriptionLoadErrorLogger.INSTANCE);
    }

    private void showSections(List<SubscriptionSectionData> sections) {
        // The adapter gets four callbacks: an action code with a subscription list (1 opens
        // buying, 2 shows the active ones), the access handler with the login state, opening the
        // user profile, and taps on named action sections.
        SubscriptionsAdapter adapter = new SubscriptionsAdapter(sections, new Function2<Integer, List, Unit>() {
            @Override
            public Unit invoke(Integer action, List subscriptions) {
                switch (action) {
                    case 1:
                        openBuySubscriptionScreen();
                        break;
                    case 2:
                        openActiveSubscriptions(subscriptions);
                        break;
                }

                return Unit.INSTANCE;
            }
        }, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean loggedIn) {
                showAccessDialog(loggedIn);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Activity activity = getActivity();

                if (activity != null)
                    activity.startActivity(new Intent(activity, UserProfileActivity.class));

                return Unit.INSTANCE;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String section) {
                Intrinsics.checkNotNullParameter(section, "section");

                // Keys match the type strings set in loadSections; any other section, such as a
                // separator, does nothing.
                switch (section) {
                    case "BUY_SUBSCRIPTION":
                        openBuySubscriptionScreen();
                        break;
                    case "RESTORE_SUBSCRIPTION":
                        restoreSubscriptions();
                        break;
                    case "MANAGE_SUBSCRIPTION":
                        openPlayStoreSubscriptions();
                        break;
                }

                return Unit.INSTANCE;
            }
        });

        showContent(adapter, true, false, false);
    }

    /**
     * Redraws every row from the unchanged section list, then loadApiSections fetches the active
     * subscriptions again.
     */
    public final void refreshList() {
        RecyclerView.Adapter adapter = currentAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        loadApiSections();
    }

    private void showAccessDialog(boolean isLoggedIn) {
        // A logged-in user is asked to confirm logout, and anyone else is sent to login; both
        // paths pass refreshList as their callback.
        if (isLoggedIn) {
            AuthHelper.INSTANCE.confirmLogout(getActivity(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    refreshList();
                    return Unit.INSTANCE;
                }
            });
        } else {
            AuthHelper.INSTANCE.requireLogin(getActivity(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    refreshList();
                    return Unit.INSTANCE;
                }
            });
        }
    }


    private void openBuySubscriptionScreen() {
        Activity activity = getActivity();

        if (activity != null)
            activity.startActivity(new Intent(activity, BuySubscriptionActivity.class));
    }

    /**
     * The list is copied into a new ArrayList for the intent extra, and a null list becomes an
     * empty one.
     */
    private void openActiveSubscriptions(List subscriptions) {
        Context context = getContext();
        if (context != null)
            context.startActivity(new Intent(context, ActiveSubscriptionsActivity.class)
                    .putExtra("active_subscriptions", new ArrayList<>(subscriptions != null ? subscriptions : CollectionsKt.emptyList())));

    }

    private void openPlayStoreSubscriptions() {
        Context context = getContext();

        if (context != null)
            ContextUtils.openUrl(context, "https://play.google.com/store/account/subscriptions");
    }

    /**
     * Nothing happens without a context. The loading dialog is shown before the restore starts;
     * the result callback dismisses it and shows RestoreResultDialog with the returned message,
     * and both singleton handlers also dismiss it.
     */
    private void restoreSubscriptions() {
        Context context = getContext();

        if (context != null) {
            LoadingDialog.INSTANCE.show(context);

            Function1<String, Unit> cb = new Function1<String, Unit>() {
                @Override
                public Unit invoke(String message) {
                    LoadingDialog.INSTANCE.dismiss();

                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        DialogUtilsKt.showDialog$default(activity, 0, false, new RestoreResultDialog(SubscriptionsFragment.this, message), 3, null);
                    }

                    return Unit.INSTANCE;
                }
            };

            BillingManager.INSTANCE.restorePurchases(context, cb, ResetLoadingState.INSTANCE, ResetLoadingStateSecond.INSTANCE);
        }
    }

}

/*
 * Builds an account settings list of four sections (a subscriptions header, an active-subscription
 * row, logout and account cancellation), shows it through a UserProfileAdapter, and then fetches
 * the user's subscriptions to fill that adapter in. loadArguments drives the flow. buildSections
 * installs the adapter first and only then starts loadSubscriptions, whose callback looks up the
 * current adapter, so this order matters. Row taps come back through three callbacks handed to the
 * adapter: buy or view subscriptions, log out, or open the cancel-account dialog. That dialog's
 * neutral button hands off to ContactSupportAction to draft an email.
 */
package app.article;

import app.adapters.UserProfileAdapter;
import app.analytics.AuthHelper;
import app.analytics.MuidStore;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.extensions.DialogUtilsKt;
import app.extensions.StringExtensionsKt;
import app.network.SubscriptionClient;
import app.ui.list.BaseRecyclerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.norlanix.android.reader.ActiveSubscriptionsActivity;
import sk.norlanix.android.reader.BuySubscriptionActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.UserProfileSectionData;

public final class AccountSettingsFragment extends BaseRecyclerFragment {
    /**
     * Starts ActiveSubscriptionsActivity with the list under the "active_subscriptions" extra, and
     * does nothing if the fragment has no context. The list is copied into an ArrayList because
     * that type is Serializable, which lets putExtra accept it. A null list would make the
     * ArrayList constructor throw NullPointerException.
     */
    private final void openActiveSubscriptions(List list) {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, ActiveSubscriptionsActivity.class);
            intent.putExtra("active_subscriptions", new ArrayList(list));
            context.startActivity(intent);
        }
    }

    private final void setupSections(List<UserProfileSectionData> list) {
        showContent(new UserProfileAdapter(list, new Function2<Integer, List, Unit>() {
            @Override
            public Unit invoke(Integer num, List subscriptions) {
                // The boxed item type is unboxed here, so a null Integer from the adapter would
                // throw NullPointerException.
                invoke(num.intValue(), subscriptions);
                return Unit.INSTANCE;
            }

            // Routes adapter taps by item type. Type 1 opens the purchase screen, type 2 opens the
            // active subscriptions screen with the list the adapter supplies, and any other type
            // is ignored.
            public final void invoke(int itemType, List subscriptions) {
                if (itemType == 1) {
                    Activity activity = AccountSettingsFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, BuySubscriptionActivity.class));
                        return;
                    }
                    return;
                }
                if (itemType != 2) {
                    return;
                }
                AccountSettingsFragment.this.openActiveSubscriptions(subscriptions);
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onLogoutClick();
                return Unit.INSTANCE;
            }

            // Called when the logout row is tapped; the actual confirmation and sign-out are
            // delegated to logout.
            public final void onLogoutClick() {
                AccountSettingsFragment.this.logout();
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onCancelAccountClick();
                return Unit.INSTANCE;
            }

            // Called when the cancel-account row is tapped; it only opens the dialog and changes
            // no account state itself.
            public final void onCancelAccountClick() {
                AccountSettingsFragment.this.showCancelAccountDialog();
            }
        }), true, false, false);
    }

    private final void showCancelAccountDialog() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to host the dialog, so nothing is shown.
        if (activity == null) {
            return;
        }
        DialogUtilsKt.showDialog$default(activity, 0, false, new Function1<MaterialAlertDialogBuilder, Unit>() {
            @Override
            public Unit invoke(MaterialAlertDialogBuilder alertDialogBuilder) {
                buildDialog(alertDialogBuilder);
                return Unit.INSTANCE;
            }

            public final void buildDialog(MaterialAlertDialogBuilder showDialog) {
                showDialog.setTitle(R.string.account_settings_dialog_title);
                showDialog.setMessage(R.string.account_settings_dialog_message);
                // The delete label is wrapped in <b> tags and converted with fromHtml so the
                // button text renders bold.
                DialogUtilsKt.setNegativeButton$default(showDialog, StringExtensionsKt.fromHtml("<b>" + showDialog.getContext().getString(R.string.account_settings_dialog_delete) + "</b>"), null, 2, null);
                String string = showDialog.getContext().getString(R.string.account_settings_dialog_positive_button);
                // The neutral button runs ContactSupportAction, which drafts an email using this
                // fragment's string resources and the dialog's context.
                DialogUtilsKt.setNeutralButton(showDialog, string, new ContactSupportAction(showDialog, AccountSettingsFragment.this));
            }
        }, 3, null);
    }

    private final void logout() {
        // AuthHelper asks for confirmation. The callback runs after logout and closes the hosting
        // activity, if the fragment is still attached to one.
        AuthHelper.INSTANCE.confirmLogout(getActivity(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onLoggedOut();
                return Unit.INSTANCE;
            }

            public final void onLoggedOut() {
                Activity activity = AccountSettingsFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private final void buildSections() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new UserProfileSectionData("SEPARATOR", getString(R.string.account_settings_subscriptions)));
        // The ACTIVE_SUBSCRIPTION row carries no title text. Its content comes from the
        // subscriptions that loadSubscriptions fetches right after the adapter is installed.
        arrayList.add(new UserProfileSectionData("ACTIVE_SUBSCRIPTION", null));
        arrayList.add(new UserProfileSectionData("LOGOUT", getString(R.string.profile_logout)));
        arrayList.add(new UserProfileSectionData("CANCEL_ACCOUNT", getString(R.string.account_settings_dialog_title)));
        // The adapter must be in place before loading starts, because the load callback reads
        // currentAdapter to deliver its results.
        setupSections(arrayList);
        loadSubscriptions();
    }

    private final void loadSubscriptions() {
        String str;
        ApiUrlData apiUrlData = ApiUrlData.Companion.loadFromPreferences();
        // If there is no saved API URL data or no subscriptions URL, null is passed to restore.
        // Otherwise every "{id}" in the template is replaced, case-sensitively, with the MUID, so
        // a template containing "/users/{id}" gets the MUID in that slot.
        if (apiUrlData == null || (str = apiUrlData.getSubscriptions()) == null) {
            str = null;
        } else {
            str = kotlin.text.StringsKt.replace(str, "{id}", MuidStore.INSTANCE.getMuid(), false);
        }
        SubscriptionClient.INSTANCE.restore(str, new Function1<List, Unit>() {
            @Override
            public Unit invoke(List list) {
                onSubscriptionsLoaded(list);
                return Unit.INSTANCE;
            }

            public final void onSubscriptionsLoaded(List list) {
                RecyclerView.Adapter currentAdapter = AccountSettingsFragment.this.currentAdapter();
                // If the list now shows another adapter type, or no adapter, the loaded
                // subscriptions are dropped without error.
                UserProfileAdapter userProfileAdapter = currentAdapter instanceof UserProfileAdapter ? (UserProfileAdapter) currentAdapter : null;
                if (userProfileAdapter != null) {
                    userProfileAdapter.setUserProfileItems(list);
                }
            }
        }, ApiErrorLogger.INSTANCE);
    }

    @Override
    public void loadArguments() {
        // Calls the base implementation first, then rebuilds the sections and starts a fresh
        // subscription load each time it is called.
        super.loadArguments();
        buildSections();
    }
}

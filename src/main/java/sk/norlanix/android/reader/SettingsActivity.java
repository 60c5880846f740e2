/*
 * Settings screen. The activity inflates an OverlayStubBinding, sets the toolbar title and hosts
 * SettingsFragment. The fragment's preferences are wired to listeners for night mode, display
 * mode, buying ad removal, widgets, system notification settings, deleting podcasts and a hidden
 * environment switch. Five taps on the environment preference open a password dialog whose confirm
 * action is PasswordConfirmAction; the delete preference opens a dialog built by
 * DeletePodcastsDialog. On every resume the activity consumes the logout event, tracks the screen
 * and closes itself if a sticky SessionEndedEvent is present.
 */
package sk.norlanix.android.reader;

import app.analytics.AppInfo;
import app.analytics.AnalyticsTracker2;
import app.analytics.AppSettings;
import app.analytics.AuthHelper;
import app.binding.OverlayStubBinding;
import app.events.SessionEndedEvent;
import app.extensions.DialogUtilsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.Serializable;

import sk.norlanix.android.reader.data.AuthData;

public final class SettingsActivity extends BindingActivity {
    public SettingsActivity() {
        // The factory yields an OverlayStubBinding, which is the type initContent casts
        // getBinding() to.
        super(SettingsBindingFactory.instance);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((OverlayStubBinding) getBinding()).toolbar.title.setText(getString(R.string.settings));
        enableHomeNavigation();
        // Each run of initContent replaces the content with a new SettingsFragment, whose tap
        // counter starts again at 0.
        replaceContent(new SettingsFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AuthHelper.INSTANCE.consumeLogoutEvent();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, getString(R.string.settings));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
        // A sticky SessionEndedEvent stays on the bus after it is posted. The screen therefore
        // also closes when the session ended while it was in the background.
        if (EventBus.getDefault().getStickyEvent(SessionEndedEvent.class) != null) {
            finish();
        }
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        // Consecutive taps on the environment preference
        private int clickCount;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Preferences are loaded first so that each findPreference call below can find its
            // key. Each lookup is null-checked, so a key missing from the XML only skips its
            // listener.
            setPreferencesFromResource(R.xml.main_preferences, rootKey);
            SwitchPreference switchPreference = (SwitchPreference) findPreference("use_night_mode_preference");
            if (switchPreference != null) {
                switchPreference.setOnPreferenceChangeListener((preference, newValue) -> onNightModeChanged(preference, newValue));
            }
            ListPreference listPreference = (ListPreference) findPreference("display_mode_type_preference");
            if (listPreference != null) {
                // The summary starts as the label of the selected entry and is updated by
                // onDisplayModeChanged on every change.
                listPreference.setSummary(listPreference.getEntry());
            }
            if (listPreference != null) {
                // The listener captures listPreference, which is non-null at this point, and
                // passes it on as sizePref.
                listPreference.setOnPreferenceChangeListener((preference, newValue) -> onDisplayModeChanged(listPreference, this, preference, newValue));
            }
            Preference hideAdPreference = findPreference("hide_ad_preference");
            if (hideAdPreference != null) {
                hideAdPreference.setOnPreferenceClickListener(preference -> onHideAdClick(this, preference));
            }
            Preference aboutAppPreference = findPreference("about_app_preference");
            if (aboutAppPreference != null) {
                aboutAppPreference.setSummary(AppInfo.INSTANCE.getVersionName());
            }
            Preference switchEnvironmentPreference = findPreference("switch_environment");
            if (switchEnvironmentPreference != null) {
                switchEnvironmentPreference.setOnPreferenceClickListener(preference -> onSwitchEnvironmentClick(this, preference));
            }
            Preference widgetsPreference = findPreference("widgets_settings");
            if (widgetsPreference != null) {
                widgetsPreference.setOnPreferenceClickListener(preference -> onWidgetsSettingsClick(this, preference));
            }
            Preference notificationsPreference = findPreference("notifications_settings");
            if (notificationsPreference != null) {
                notificationsPreference.setOnPreferenceClickListener(preference -> onNotificationsSettingsClick(this, preference));
            }
            Preference deletePodcastsPreference = findPreference("podcasts_settings_delete");
            if (deletePodcastsPreference != null) {
                deletePodcastsPreference.setOnPreferenceClickListener(preference -> onDeletePodcastsClick(this, preference));
            }
        }

        /**
         * Reads the new value through its string form, so both Boolean true and "true" count as
         * enabled. It sets mode 2 for enabled and mode 1 for disabled, the same pairing that
         * onDisplayModeChanged uses with setNightModeEnabled true and false. Returning true lets
         * the switch store its new value.
         */
        private static final boolean onNightModeChanged(Preference preference, Object newValue) {
            Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
            boolean isNightModeEnabled = Boolean.parseBoolean(newValue.toString());
            if (isNightModeEnabled) {
                AppCompatDelegate.setDefaultNightMode(2);
            } else {
                AppCompatDelegate.setDefaultNightMode(1);
            }
            return true;
        }

        private static final boolean onDisplayModeChanged(ListPreference sizePref, SettingsFragment fragment, Preference preference, Object newValue) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
            // A value that is null or not a String is treated as key "0".
            if (!(newValue instanceof String)) {
                newValue = null;
            }
            String key = (String) newValue;
            if (key == null) {
                key = "0";
            }
            if (sizePref != null) {
                // The key also serves as the index into display_mode_entries, so key "1" shows the
                // second entry as the summary. This relies on the list's values being the indexes
                // 0, 1, 2 of its entries.
                sizePref.setSummary(fragment.getResources().getStringArray(R.array.display_mode_entries)[Integer.parseInt(key)]);
            }
            // Key 0 sets mode 1 and stores night mode as off. Key 1 sets mode 2 and stores it as
            // on. Every other number sets mode -1 and stores the current system state.
            switch (Integer.parseInt(key)) {
                case 0:
                    AppCompatDelegate.setDefaultNightMode(1);
                    AppSettings.accessor.setNightModeEnabled(fragment.getContext(), false);
                    break;
                case 1:
                    AppCompatDelegate.setDefaultNightMode(2);
                    AppSettings.accessor.setNightModeEnabled(fragment.getContext(), true);
                    break;
                default:
                    // Follow the system setting and store whether it is currently dark
                    AppCompatDelegate.setDefaultNightMode(-1);
                    Configuration configuration = fragment.getResources().getConfiguration();
                    Integer uiNightMode = null;
                    if (configuration != null) {
                        // The masked value is compared with 32 below. A null configuration or any
                        // other value stores night mode as off.
                        uiNightMode = Integer.valueOf(configuration.uiMode & 48);
                    }
                    boolean isNightModeEnabled = uiNightMode != null && uiNightMode.intValue() == 32;
                    AppSettings.accessor.setNightModeEnabled(fragment.getContext(), isNightModeEnabled);
                    break;
            }
            return true;
        }

        private static final boolean onHideAdClick(SettingsFragment fragment, Preference it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // The tap is logged before the activity check, so the event is recorded even when the
            // fragment has no activity.
            AnalyticsTracker2.INSTANCE.logEvent(fragment.getActivity(), "Tap_Vypnut_Reklamu", new Bundle());
            // The product id comes from Remote Config and goes to BillingActivity together with a
            // fixed referrer extra.
            String disableAdProductId = FirebaseRemoteConfig.getInstance().getString("disable_ad_product_id");
            Intrinsics.checkNotNullExpressionValue(disableAdProductId, "getString(...)");
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Context context = activity;
                Intent intent = new Intent(context, BillingActivity.class);
                intent.putExtra("PRODUCT_ID", disableAdProductId);
                intent.putExtra("PRODUCT_BUY_REFERRER", "ref_disable_ad");
                context.startActivity(intent);
            }
            return true;
        }

        private static final boolean onSwitchEnvironmentClick(SettingsFragment fragment, Preference it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // Every fifth tap asks for the environment password
            int clickCnt = fragment.clickCount + 1;
            // The counter is reset right after the dialog is requested, so the next dialog needs
            // five new taps. The count is held in this fragment instance only.
            fragment.clickCount = clickCnt;
            if (clickCnt == 5) {
                fragment.showPasswordDialog();
                fragment.clickCount = 0;
            }
            return true;
        }

        private static final boolean onWidgetsSettingsClick(SettingsFragment fragment, Preference it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // Signed-in users get false, which leaves the tap to the preference's own click
            // handling. Other users are sent to AuthAccountActivity with a custom enter animation,
            // and true marks the tap as handled.
            if (AuthData.Companion.isLoggedIn()) {
                return false;
            }
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, AuthAccountActivity.class));
            }
            Activity transitionActivity = fragment.getActivity();
            if (transitionActivity != null) {
                transitionActivity.overridePendingTransition(R.anim.fade_in_middle, 17432577);
            }
            return true;
        }

        private static final boolean onNotificationsSettingsClick(SettingsFragment fragment, Preference it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            Intent intent = new Intent();
            // Both branches set the same action. From API 26 the package goes in the standard
            // extra, while older versions get the "app_package" and "app_uid" extras instead.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                Context context = fragment.getContext();
                intent.putExtra("android.provider.extra.APP_PACKAGE", context == null ? null : context.getPackageName());
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                Context packageContext = fragment.getContext();
                intent.putExtra("app_package", packageContext == null ? null : packageContext.getPackageName());
                Context uidContext = fragment.getContext();
                Serializable uid = null;
                if (uidContext != null) {
                    ApplicationInfo applicationInfo = uidContext.getApplicationInfo();
                    if (applicationInfo != null) {
                        // The uid is boxed to an Integer, which is Serializable, so it fits
                        // putExtra's Serializable overload. It stays null when there is no context
                        // or application info.
                        uid = applicationInfo.uid;
                    }
                }
                intent.putExtra("app_uid", uid);
            }
            Context startContext = fragment.getContext();
            // With no context, as when the fragment is detached, nothing is started, but the click
            // is still reported as handled.
            if (startContext != null) {
                startContext.startActivity(intent);
            }
            return true;
        }

        private static final boolean onDeletePodcastsClick(SettingsFragment fragment, Preference it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Needs a live activity. DeletePodcastsDialog fills in the dialog content and puts
                // the delete action on the neutral button.
                DialogUtilsKt.showDialog$default(activity, 0, false, new DeletePodcastsDialog(fragment), 3, null);
            }
            return true;
        }

        /**
         * Called from onSwitchEnvironmentClick. It opens the password dialog only while the
         * fragment is attached to an activity.
         */
        private final void showPasswordDialog() {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DialogUtilsKt.showDialog$default(activity, 0, false, new PasswordDialog(this), 3, null);
            }
        }

        /**
         * Builds the environment password dialog when invoked with a builder. It keeps the
         * fragment so that button labels come from the fragment's resources and so that
         * PasswordConfirmAction can show messages through it.
         */
        final class PasswordDialog extends Lambda implements Function1 {
            final SettingsFragment fragment;

            PasswordDialog(SettingsFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            public final void buildPasswordDialog(MaterialAlertDialogBuilder alert) {
                Intrinsics.checkNotNullParameter(alert, "$this$alert");
                alert.setTitle(R.string.environment_title);
                alert.setMessage(R.string.environment_summary);
                // The EditText is created here so that the same instance can be handed to
                // PasswordConfirmAction, which reads its text on confirm.
                EditText editText = new EditText(alert.getContext());
                editText.setHint(this.fragment.getString(R.string.environment_dialog_text));
                editText.setInputType(129);
                alert.setView(editText);
                String cancelLabel = this.fragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(...)");
                DialogUtilsKt.setNegativeButton$default(alert, cancelLabel, null, 2, null);
                String enableLabel = this.fragment.getString(R.string.enable);
                Intrinsics.checkNotNullExpressionValue(enableLabel, "getString(...)");
                // The confirm action goes on the neutral button, as in the podcast-delete dialog.
                DialogUtilsKt.setNeutralButton(alert, enableLabel, new PasswordConfirmAction(editText, alert, this.fragment));
            }

            @Override
            public Object invoke(Object o) {
                buildPasswordDialog((MaterialAlertDialogBuilder) o);
                return Unit.INSTANCE;
            }
        }

        /**
         * Static entry that PasswordConfirmAction uses to reach the private showErrorDialog. It
         * requires a non-null fragment.
         */
        public static final void showDialogMessage(SettingsFragment fragment, int message) {
            fragment.showErrorDialog(message);
        }

        /**
         * Shows a plain dialog with the app error title and the given string resource. Nothing is
         * shown when the fragment has no context.
         */
        private final void showErrorDialog(int message) {
            Context context = getContext();
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.app_error_dialog_title);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, (dialog, which) -> onErrorDialogConfirmed(dialog, which));
                builder.show();
            }
        }

        // The positive button only closes the dialog
        private static final void onErrorDialogConfirmed(DialogInterface dialog, int which) {
        }
    }
}

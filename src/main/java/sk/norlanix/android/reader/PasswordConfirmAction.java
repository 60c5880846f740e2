/*
 * Runs when the environment password dialog is confirmed and compares the typed text with the
 * fixed password. On a match it clears the device token and auth data, flips the forced
 * development environment flag in AppSettings and reports the change in a dialog. A wrong entry
 * only shows a toast and changes nothing. PasswordDialog creates it with the dialog's EditText,
 * the builder and the owning fragment.
 */
package sk.norlanix.android.reader;

import app.analytics.AppSettings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.DeviceData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

final class PasswordConfirmAction extends Lambda implements Function1 {
    final EditText text;
    final MaterialAlertDialogBuilder alert;
    final SettingsActivity.SettingsFragment fragment;

    PasswordConfirmAction(EditText text, MaterialAlertDialogBuilder alert, SettingsActivity.SettingsFragment fragment) {
        super(1);
        this.text = text;
        this.alert = alert;
        this.fragment = fragment;
    }

    public final void onPasswordConfirmed(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A correct password clears stored credentials and toggles the forced development environment
        if (Intrinsics.areEqual(this.text.getText().toString(), "<ENVIRONMENT_SWITCH_PASSWORD>")) {
            // Credentials are cleared before the switch in both directions, so the stored session
            // is dropped whichever environment becomes active.
            DeviceData.Companion.clearToken();
            AuthData.Companion.clearAuthData();
            AppSettings.Accessor accessor = AppSettings.accessor;
            if (accessor.isForceDevEnvironment(this.alert.getContext())) {
                // The message dialog is shown before the flag is written, and the text is chosen
                // from the value read before the flip.
                SettingsActivity.SettingsFragment.showDialogMessage(this.fragment, R.string.environment_enabled_dialog_text);
                accessor.setForceDevEnvironment(this.alert.getContext(), false);
                return;
            }
            SettingsActivity.SettingsFragment.showDialogMessage(this.fragment, R.string.environment_disabled_dialog_text);
            accessor.setForceDevEnvironment(this.alert.getContext(), true);
            return;
        }
        Toast.makeText(this.alert.getContext(), R.string.environment_wrong_password, 1).show();
    }

    @Override
    public Object invoke(Object o) {
        onPasswordConfirmed((DialogInterface) o);
        return Unit.INSTANCE;
    }
}

/*
 * Action for the cancel-account dialog's neutral button. When invoked with the dialog, it drafts
 * an email to a fixed support address. The subject and body come from the fragment's string
 * resources, and the body pattern is filled from the signed-in user's email and central ID. The
 * email is started with the dialog builder's context.
 */
package app.article;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.extensions.ContextUtils;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AuthData;

final class ContactSupportAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    final MaterialAlertDialogBuilder dialogBuilder;
    final AccountSettingsFragment fragment;

    ContactSupportAction(MaterialAlertDialogBuilder alertDialogBuilder, AccountSettingsFragment accountSettingsFragment) {
        super(1);
        this.dialogBuilder = alertDialogBuilder;
        this.fragment = accountSettingsFragment;
    }

    public final void sendDeletionRequest(DialogInterface it) {
        Context context = this.dialogBuilder.getContext();
        String string = this.fragment.getString(R.string.account_settings_dialog_message_subject);
        String string2 = this.fragment.getString(R.string.account_settings_dialog_message_text);
        AuthData.Companion companion = AuthData.Companion;
        // The body pattern takes two arguments in this order: email first, then central ID.
        String format = String.format(string2, Arrays.copyOf(new Object[]{companion.getUserEmail(), companion.getCentralId()}, 2));
        ContextUtils.sendEmail(context, "privacy@publisher.example", string, format);
    }

    @Override
    public Unit invoke(DialogInterface it) {
        sendDeletionRequest(it);
        return Unit.INSTANCE;
    }
}

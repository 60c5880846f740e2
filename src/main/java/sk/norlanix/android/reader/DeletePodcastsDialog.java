/*
 * Fills in the podcast-delete confirmation dialog when invoked with a MaterialAlertDialogBuilder:
 * a title, a message, a cancel button with no action and a delete button tied to
 * DeletePodcastsAction. SettingsFragment creates it on a tap of the delete preference and hands it
 * to DialogUtilsKt.showDialog, which supplies the builder.
 */
package sk.norlanix.android.reader;

import app.extensions.DialogUtilsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DeletePodcastsDialog extends Lambda implements Function1 {
    final SettingsActivity.SettingsFragment fragment;

    DeletePodcastsDialog(SettingsActivity.SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void buildDeleteDialog(MaterialAlertDialogBuilder alert) {
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        alert.setTitle(R.string.podcast_episodes_delete_dialog_title);
        alert.setMessage(R.string.podcast_episodes_delete_dialog_message);
        String cancelLabel = this.fragment.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(...)");
        DialogUtilsKt.setNegativeButton$default(alert, cancelLabel, null, 2, null);
        String confirmLabel = this.fragment.getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(confirmLabel, "getString(...)");
        // The confirming action sits on the neutral button and receives this same builder, whose
        // context it uses later when the button is pressed.
        DialogUtilsKt.setNeutralButton(alert, confirmLabel, new DeletePodcastsAction(alert));
    }

    @Override
    public Object invoke(Object o) {
        buildDeleteDialog((MaterialAlertDialogBuilder) o);
        return Unit.INSTANCE;
    }
}

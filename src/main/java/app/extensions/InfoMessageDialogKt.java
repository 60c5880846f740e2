/*
 * Shows an InfoMessage in a non-cancelable AlertDialog when the message has a non-empty title. The
 * positive button opens the message's link, and the negative button only closes the dialog.
 * Because the dialog is not cancelable, the back key and touches outside it do not close it, so
 * one of the two buttons must be pressed.
 */
package app.extensions;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.data.InfoMessage;

public abstract class InfoMessageDialogKt {
    public static final void showInfoMessage(final AlertDialog.Builder builder, final InfoMessage infoMessage) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        CharSequence title = infoMessage != null ? infoMessage.getTitle() : null;
        // A null message, or a null or empty title, shows nothing. A non-null title means
        // infoMessage is non-null, so the null checks below always take the non-null branch.
        if (title != null && title.length() != 0) {
            builder.setTitle(infoMessage != null ? infoMessage.getTitle() : null);
            builder.setMessage(infoMessage != null ? infoMessage.getMessage() : null);
            builder.setCancelable(false);
            // The positive click passes the result of getLink to openUrl as it is, including null.
            builder.setPositiveButton(infoMessage != null ? infoMessage.getPositiveButton() : null, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    InfoMessageDialogKt.openInfoLink(builder, infoMessage, dialogInterface, which);
                }
            });
            builder.setNegativeButton(infoMessage != null ? infoMessage.getNegativeButton() : null, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // The empty handler still adds the button, and AlertDialog dismisses itself
                    // when any of its buttons is clicked.
                    InfoMessageDialogKt.ignoreClick(dialogInterface, which);
                }
            });
            builder.show();
        }
    }

    private static final void openInfoLink(AlertDialog.Builder this_with, InfoMessage infoMessage, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // The builder's context is used because the click listener receives only a
        // DialogInterface.
        Context context = this_with.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ContextUtils.openUrl(context, infoMessage != null ? infoMessage.getLink() : null);
    }

    private static final void ignoreClick(DialogInterface dialog, int which) {
    }
}

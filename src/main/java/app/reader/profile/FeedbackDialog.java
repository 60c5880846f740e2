/*
 * Shows a caller-supplied message in an AlertDialog built from an inflated layout. The action
 * button asks FollowManager to follow the caller-supplied email with the type "email" and passes
 * two callbacks: the first closes the dialog, and the second shows the follow_email_failed
 * snackbar. The icon only closes the dialog. onCreateView only moves the already-built dialog
 * window to the vertical center. The binding lives from onCreateDialog until onDestroyView.
 */
package app.reader.profile;

import app.billing.FollowManager;

import app.binding.UnderlinedItemBinding;

import app.extensions.SnackbarExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import sk.norlanix.android.reader.R;
public final class FeedbackDialog extends DialogFragment {
    private UnderlinedItemBinding binding;
    /**
     * These defaults hold until the setters run; the setters store whatever String they are given,
     * null included.
     */
    private String message = "";
    private String email = "";

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            android.view.Window window = dialog.getWindow();
            if (window != null) {
                // For a DialogFragment, onCreateDialog has already run by the time onCreateView is
                // called, so the window exists and can be positioned here.
                window.setGravity(android.view.Gravity.CENTER_VERTICAL);
            }
        }

        // The content comes from the view set on the builder in onCreateDialog, so nothing is
        // inflated here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = UnderlinedItemBinding.inflate(LayoutInflater.from(getContext()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        UnderlinedItemBinding b = requireBinding();
        builder.setView(b.getRoot());
        // message is read only here, so the setters must run before onCreateDialog; later calls don't change
        // the shown text.
        b.titleText.setText(message);

        b.iconView.setOnClickListener(view -> dismiss());
        // email is read when the button is pressed, not when the dialog is built, so a setEmail
        // call made after creation still changes what is followed.
        b.actionButton.setOnClickListener(v -> FollowManager.INSTANCE.followTopic(
                builder.getContext(), email, "email", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Closes the dialog once FollowManager invokes this callback; the snackbar
                        // callback below leaves it open.
                        dismiss();
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Nothing is shown if onDestroyView cleared the binding before this callback runs.
                        UnderlinedItemBinding current = binding;
                        if (current != null) {
                            // The snackbar is attached to the dialog's own root view, so it
                            // appears inside the dialog.
                            SnackbarExtensionsKt.showSnackbar(current.getRoot(), R.string.follow_email_failed);
                        }
                        return Unit.INSTANCE;
                    }
                }));

        final AlertDialog dialog = builder.create();
        return dialog;
    }

    private UnderlinedItemBinding requireBinding() {
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    /**
     * Unlike setMessage, this has an effect until the button is pressed.
     */
    public final void setEmail(String str) {
        this.email = str;
    }
}

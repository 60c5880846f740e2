/*
 * Wraps an inflated action-row layout in an AlertDialog. The actionButton starts
 * OtherArticlesActivity with a favorites SectionData extra and then closes the dialog. The
 * iconView only closes it. The binding exists from onCreateDialog until onDestroyView, and
 * requireBinding works only in that window.
 */
package app.reader.profile;

import app.binding.ActionRowBinding;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import sk.norlanix.android.reader.OtherArticlesActivity;
import sk.norlanix.android.reader.data.SectionData;

import sk.norlanix.android.reader.R;
/**
 * Dialog with two buttons:
 * - Primary: opens OtherArticlesActivity with the favorites section
 * - Neutral: closes the dialog
 */
public final class FavoritesDialog extends DialogFragment {

    private ActionRowBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come before requireBinding, which fails while binding is null. No parent is given
        // because the root view is handed to the builder, not to a container.
        binding = ActionRowBinding.inflate(LayoutInflater.from(getContext()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        ActionRowBinding b = requireBinding();
        builder.setView(b.getRoot());

        // The builder is captured so openFavorites can take its context at click time.
        b.actionButton.setOnClickListener(v -> openFavorites(builder));
        b.iconView.setOnClickListener(v -> dismiss());

        final AlertDialog dialog = builder.create();
        return dialog;
    }

    private void openFavorites(AlertDialog.Builder builder) {
        final Context ctx = builder.getContext();
        // Only the id "fav" and the localized favorites title are filled from this dialog; the
        // other arguments are passed as they stand.
        SectionData section = new SectionData("fav", null, null,
                getString(R.string.favorites_title), null, null, null, null, null, 384, null);
        Intent intent = new Intent(ctx, OtherArticlesActivity.class);
        // The section travels under the "SECTION_DATA" key, which the receiving side has to use to
        // read it back.
        intent.putExtra("SECTION_DATA", section);
        startActivity(intent);
        // Closing after the launch means the dialog is gone when the user comes back from the
        // list.
        dismiss();
    }

    private ActionRowBinding requireBinding() {
        // Throws NullPointerException when binding is null, that is, before onCreateDialog or
        // after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView(); requireBinding throws from here until onCreateDialog inflates again.
        binding = null;
    }

}

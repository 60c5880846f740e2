/*
 * Shows a DialogFragment by adding it under a tag in a new transaction on the given
 * FragmentManager, then committing that transaction.
 */
package app.extensions;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtilsKt {
    public static final void showFragment(DialogFragment fragment, FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        transaction.add(fragment, tag);
        // commit schedules the transaction to run asynchronously. It throws IllegalStateException
        // if the manager has already saved its state.
        transaction.commit();
    }
}

/*
 * Neutral-button action for the restore-result dialog: when invoked with the dialog, it calls the
 * fragment's refreshList, which redraws the rows and fetches the active subscriptions again.
 */
package app.article;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DialogDismissCallback extends Lambda implements Function1 {
   final SubscriptionsFragment fragment;

   DialogDismissCallback(SubscriptionsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   public final void invoke(DialogInterface it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.fragment.refreshList();
   }

   @Override
   public Object invoke(Object dialog) {
      this.invoke((DialogInterface) dialog);
      return Unit.INSTANCE;
   }
}

/*
 * Builder block for the dialog shown after a subscription restore: it sets a localized title, the
 * message the restore returned, and an OK neutral button whose action is a DialogDismissCallback
 * that refreshes the fragment's list. SubscriptionsFragment passes it to showDialog$default once
 * it has dismissed the loading dialog.
 */
package app.article;

import app.extensions.DialogUtilsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.R;
final class RestoreResultDialog extends Lambda implements Function1 {
   final SubscriptionsFragment fragment;
   final String message;

   RestoreResultDialog(SubscriptionsFragment fragment, String message) {
      super(1);
      this.fragment = fragment;
      this.message = message;
   }

   public final void invoke(MaterialAlertDialogBuilder $this$alert) {
      Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
      $this$alert.setTitle(this.fragment.getString(R.string.restore_result_title));
      $this$alert.setMessage(this.message);
      String buttonText = this.fragment.getString(R.string.ok);
      Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
      DialogUtilsKt.setNeutralButton($this$alert, buttonText, new DialogDismissCallback(this.fragment));
   }

   @Override
   public Object invoke(Object builder) {
      this.invoke((MaterialAlertDialogBuilder) builder);
      return Unit.INSTANCE;
   }
}

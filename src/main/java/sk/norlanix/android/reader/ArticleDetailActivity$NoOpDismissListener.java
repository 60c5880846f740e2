/*
 * A shared dialog-button listener that ignores its argument and returns Unit.
 * UnsupportedCommentsDialogOld attaches its single INSTANCE to the OK button, so pressing OK
 * starts no further work.
 */
package sk.norlanix.android.reader;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArticleDetailActivity$NoOpDismissListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
   public static final ArticleDetailActivity$NoOpDismissListener INSTANCE = new ArticleDetailActivity$NoOpDismissListener();

   // The button only dismisses the dialog.
   @Override
   public Unit invoke(DialogInterface it) {
      return Unit.INSTANCE;
   }

   ArticleDetailActivity$NoOpDismissListener() {
      super(1);
   }
}

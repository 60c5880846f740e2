/*
 * A shared dialog-button listener that ignores its argument and returns Unit.
 * UnsupportedCommentsDialog attaches its single INSTANCE to the OK button, so pressing OK starts
 * no further work.
 */
package sk.norlanix.android.reader;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArticleDetailActivity$NoOpDialogListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
   public static final ArticleDetailActivity$NoOpDialogListener INSTANCE = new ArticleDetailActivity$NoOpDialogListener();

   // The button only dismisses the dialog.
   @Override
   public Unit invoke(DialogInterface it) {
      return Unit.INSTANCE;
   }

   ArticleDetailActivity$NoOpDialogListener() {
      super(1);
   }
}

/*
 * Click handler for the log-in button of the bookmark login dialog. It ignores the dialog argument
 * and asks AuthHelper to require login for the stored activity, with a do-nothing follow-up
 * action.
 */
package sk.norlanix.android.reader;

import android.content.DialogInterface;

import app.analytics.AuthHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArticleDetailActivity$DialogOkListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
   final ArticleDetailActivity activity;

   ArticleDetailActivity$DialogOkListener(ArticleDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(DialogInterface it) {
      AuthHelper.INSTANCE.requireLogin(this.activity, ArticleDetailActivity$NoOpAction.INSTANCE);
      return Unit.INSTANCE;
   }
}

/*
 * A stateless zero-argument action that only returns Unit. Its single INSTANCE is the follow-up
 * given to AuthHelper.requireLogin from the dialog's log-in button.
 */
package sk.norlanix.android.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArticleDetailActivity$NoOpAction extends Lambda<Unit> implements Function0<Unit> {
   public static final ArticleDetailActivity$NoOpAction INSTANCE = new ArticleDetailActivity$NoOpAction();

   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }

   ArticleDetailActivity$NoOpAction() {
      super(0);
   }
}

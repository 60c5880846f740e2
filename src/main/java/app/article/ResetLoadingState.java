/*
 * Singleton no-argument callback that dismisses the global loading dialog; SubscriptionsFragment
 * passes it as the third argument of restorePurchases.
 */
package app.article;

import app.analytics.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetLoadingState extends Lambda implements Function0 {
   public static final ResetLoadingState INSTANCE = new ResetLoadingState();

   ResetLoadingState() {
      super(0);
   }

   public final void dismissLoading() {
      LoadingDialog.INSTANCE.dismiss();
   }

   @Override
   public Object invoke() {
      this.dismissLoading();
      return Unit.INSTANCE;
   }
}

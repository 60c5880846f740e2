/*
 * Second singleton callback with the same effect as ResetLoadingState: invoking it dismisses the
 * global loading dialog. SubscriptionsFragment passes it as the last argument of restorePurchases.
 */
package app.article;

import app.analytics.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetLoadingStateSecond extends Lambda implements Function0 {
   public static final ResetLoadingStateSecond INSTANCE = new ResetLoadingStateSecond();

   ResetLoadingStateSecond() {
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

package app.article;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.ApiError;

/**
 * Error callback for the subscription request. It requires a non-null error, passes it through
 * Objects.toString and leaves the screen unchanged.
 */
final class ApiErrorLogger extends Lambda implements Function1 {
   public static final ApiErrorLogger INSTANCE = new ApiErrorLogger();

   ApiErrorLogger() {
      super(1);
   }

   public final void logError(ApiError it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Objects.toString(it);
   }

   @Override
   public Object invoke(Object error) {
      this.logError((ApiError) error);
      return Unit.INSTANCE;
   }
}

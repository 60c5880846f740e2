/*
 * Records suppressed exceptions through Throwable.addSuppressed when the runtime's SDK level
 * allows it, and otherwise falls back to the inherited PlatformImplementations behaviour. The SDK
 * level is read once, by reflection, in a nested holder class, so this code also loads where no
 * Android classes exist.
 */
package compat.errors;

import kotlin.internal.PlatformImplementations;

public abstract class SuppressionAwareFailure extends PlatformImplementations {
   private final boolean isSdkAtLeast(int apiLevel) {
      Integer sdkInt = SdkVersion.sdkInt;
      boolean result;
      // A null level means the code is not on Android or the level could not be read, and that
      // counts as supported, so a plain JVM takes the direct addSuppressed path.
      if (sdkInt != null && sdkInt.intValue() < apiLevel) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public void addSuppressed(Throwable cause, Throwable exception) {
      if (this.isSdkAtLeast(19)) {
         cause.addSuppressed(exception);
         return;
      }

      super.addSuppressed(cause, exception);
   }

   // SDK level read by reflection; null when it is unavailable or not positive.
   private static final class SdkVersion {
      public static final SuppressionAwareFailure.SdkVersion INSTANCE = new SuppressionAwareFailure.SdkVersion();
      public static final Integer sdkInt;

      static {
         Integer value;
         try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
               value = (Integer)field;
            } else {
               value = null;
            }
         } catch (Throwable e) {
            value = null;
         }

         sdkInt = value != null && value.intValue() > 0 ? value : null;
      }
   }
}

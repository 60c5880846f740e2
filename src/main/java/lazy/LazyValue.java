/*
 * Wraps a Provider so its value is computed on the first get and cached for every later call.
 */
package lazy;

import com.google.firebase.inject.Provider;

// Double-checked lazy holder: the provider is asked once and dropped afterwards.
public class LazyValue implements Provider {
   /**
    * This is a private sentinel, so a provider that returns null still counts as computed.
    */
   private static final Object UNINITIALIZED = new Object();
   private volatile Provider provider;
   private volatile Object value;


   public LazyValue(Provider provider) {
      this.value = UNINITIALIZED;
      this.provider = provider;
   }

   @Override
   public Object get() {
      Object current = this.value;
      Object uninitialized = UNINITIALIZED;
      Object result = current;
      if (current == uninitialized) {
         synchronized (this) {
            result = this.value;
            if (result == uninitialized) {
               result = this.provider.get();
               this.value = result;
               // Releasing the provider lets whatever it references be garbage-collected.
               this.provider = null;
            }
         }
      }

      return result;
   }
}

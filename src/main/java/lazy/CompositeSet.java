/*
 * Provides a set whose elements come from other providers, and each provider is resolved only when
 * the set is first requested. Providers added before that point wait in a concurrent set. The
 * first get creates the result set and drains the queue under the object's lock, and providers
 * added later are resolved straight into it. Callers receive an unmodifiable view.
 */
package lazy;

import com.google.firebase.inject.Provider;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

// Collects providers until the set is first requested, then resolves them all.
class CompositeSet implements Provider {
   private volatile Set resolvedSet = null;
   private volatile Set pendingProviders;

   CompositeSet(Collection providers) {
      this.pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());
      this.pendingProviders.addAll(providers);
   }

   static CompositeSet fromCollection(Collection providers) {
      return new CompositeSet((Set)providers);
   }

   private synchronized void flushPending() {
      for (Provider provider : (Set<Provider>)this.pendingProviders) {
         this.resolvedSet.add(provider.get());
      }

      this.pendingProviders = null;
   }

   synchronized void addProvider(Provider provider) {
      if (this.resolvedSet == null) {
         this.pendingProviders.add(provider);
      } else {
         this.resolvedSet.add(provider.get());
      }
   }

   @Override
   public Set get() {
      // The check is double-checked, so once the set is resolved the common path takes no lock.
      if (this.resolvedSet == null) {
         synchronized (this) {
            if (this.resolvedSet == null) {
               this.resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap());
               this.flushPending();
            }
         }
      }

      return Collections.unmodifiableSet(this.resolvedSet);
   }
}

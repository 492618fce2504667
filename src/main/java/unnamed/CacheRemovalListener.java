package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs when a load finishes. It removes its key from the shared pending map and marks this load
 * done.
 */
public final class CacheRemovalListener implements ResultCallback17 {

   public final String key;
   public final AtomicBoolean done;


   public CacheRemovalListener(String key, AtomicBoolean done) {
      this.key = key;
      this.done = done;
   }

   public final void onResult(Object obj) {
      String cacheKey = this.key;
      AtomicBoolean finished = this.done;
      AnimationContext composition = (AnimationContext)obj;
      HashMap pending = LoadingRegistry.pending;
      // The removal must come before the size check, so that the last load to finish sees an empty
      // map.
      pending.remove(cacheKey);
      finished.set(true);
      // Once nothing is pending any more, the registry is told that all work is done.
      if (pending.size() == 0) {
         LoadingRegistry.setAllDone(true);
      }

   }
}

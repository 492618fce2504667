/*
 * Sends start, stop and destroy callbacks to every tracked target in a set that holds them weakly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleCallbacks {
   /**
    * Backed by WeakHashMap, so a target that is referenced nowhere else can drop out without being
    * removed; the set has no synchronization.
    */
   public final Set<TrackedTarget<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

   @Override
   public final void onDestroy() {
      // Loops over the list from CollectionUtils.snapshot instead of the weak set itself.
      for (TrackedTarget target : (ArrayList<TrackedTarget>) CollectionUtils.snapshot(this.observers)) {
         target.onDestroy();
      }
   }

   @Override
   public final void onStart() {
      for (TrackedTarget target : (ArrayList<TrackedTarget>) CollectionUtils.snapshot(this.observers)) {
         target.onStart();
      }
   }

   @Override
   public final void onStop() {
      for (TrackedTarget target : (ArrayList<TrackedTarget>) CollectionUtils.snapshot(this.observers)) {
         target.onStop();
      }
   }
}

/*
 * Holds a dirty flag, a listener ArraySet and a pending HashMap, which start as false and empty,
 * plus a one-method Callback2 interface.
 */
package unnamed;


import android.util.ArraySet;
import java.util.HashMap;

public final class CallbackRegistry2 {
   public boolean dirty;
   public final ArraySet listeners;
   public final HashMap pending;

   public CallbackRegistry2() {
      this.dirty = false;
      this.listeners = new ArraySet<>(0);
      this.pending = new HashMap<>();
   }

   public interface Callback2 {
      void execute();
   }
}

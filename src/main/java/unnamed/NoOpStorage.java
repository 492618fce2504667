/*
 * An ItemStorage that does nothing. Lifecycle and event callbacks have empty bodies, and both
 * queries return null rather than an empty list, so callers have to null-check results. Because it
 * holds no state, one shared INSTANCE serves every caller.
 */
package unnamed;

import java.util.List;

public final class NoOpStorage implements ItemStorage {
   public static final NoOpStorage INSTANCE = new NoOpStorage();

   @Override
   public final void onClose(String exceptionDescription) {
   }

   @Override
   public final List<StoredItem> fetchItems(ItemFilter filter) {
      return null;
   }

   @Override
   public final List<StoredItem> findByName(String name) {
      return null;
   }

   @Override
   public final void onRegister(SessionInfo sessionInfo) {
   }

   @Override
   public final void onEvent(StorageEvent event) {
   }

   @Override
   public final void onUnregister(SessionInfo sessionInfo) {
   }

   @Override
   public final void close() {
   }

}

/*
 * Maps work generation ids to WorkToken objects in insertion order. getOrCreate returns the stored
 * token or stores a fresh one, and remove drops a single id. removeAllMatching strips every entry
 * whose id carries the given workSpecId and returns those tokens. No locking is done here.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemCache {
   public final LinkedHashMap entries;

   public ItemCache(byte kind) {
      switch (kind) {
         case 1: {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            entries = linkedHashMap;
         } break;

         default: {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            entries = linkedHashMap;
         }
      }
   }

   public WorkToken getOrCreate(WorkGenerationalId id) {
      LinkedHashMap entries = this.entries;
      Object token = entries.get(id);
      if (token == null) {
         token = new WorkToken(id);
         entries.put(id, token);
      }
      return (WorkToken) token;
   }

   public List removeAllMatching(String workSpecId) {
      // getClass() throws NullPointerException for a null id before the map is touched.
      workSpecId.getClass();
      // Matches are collected first and removed in a second pass, because removing from entries
      // while walking its entry set would make the fail-fast iterator throw
      // ConcurrentModificationException.
      LinkedHashMap matching = new LinkedHashMap();
      LinkedHashMap entries = this.entries;
      for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
         if (Equality.areEqual(((WorkGenerationalId) entry.getKey()).workSpecId, workSpecId)) {
            matching.put(entry.getKey(), entry.getValue());
         }
      }

      for (WorkGenerationalId id : (Set<WorkGenerationalId>) matching.keySet()) {
         entries.remove(id);
      }

      // The list keeps the insertion order of the removed tokens and is empty when nothing
      // matched.
      return CollectionUtils.toList((Iterable) matching.values());
   }

   public WorkToken remove(WorkGenerationalId id) {
      // A null id fails here with NullPointerException instead of being passed to the map.
      id.getClass();
      return (WorkToken) this.entries.remove(id);
   }
}

/*
 * A Map built on IndexMapBase's index-addressed storage, reached through keyAt, valueAt,
 * setValueAt, indexOfKey, indexOfValue and removeAt. Each view (entry set, key set, values) is
 * created on first request, cached in a field and backed by this map, so clearing or removing
 * through a view changes the map itself. Key and value iterators pass the map's size at creation
 * to IndexIterator and read or remove by index. The entry iterator hands itself out as the current
 * entry, so any entry it returns reflects whatever index it is at now. The bulk key helpers are
 * shared by the map and its key set.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap2<K, V> extends IndexMapBase<K, V> implements Map<K, V> {
   /**
    * Each view field stays null until its accessor is first called; after that, every call returns
    * the same instance.
    */
   public EntrySet entrySetView;
   public KeySet keySetView;
   public ValueCollection valuesView;

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      EntrySet view = this.entrySetView;
      if (view == null) {
         view = new EntrySet();
         this.entrySetView = view;
      }

      return view;
   }

   @Override
   public final Set<K> keySet() {
      KeySet view = this.keySetView;
      if (view == null) {
         view = new KeySet();
         this.keySetView = view;
      }

      return view;
   }

   /**
    * Stops at the first missing key; an empty collection gives true.
    */
   public final boolean containsAllKeys(Collection<?> collection) {
      for (Object key : collection) {
         if (!super.containsKey((K) key)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Reports a change by comparing sizes, so keys that are absent or repeated in the collection
    * cost a lookup but do not alter the result.
    */
   public final boolean removeAllKeys(Collection<?> collection) {
      int original = this.size;
      for (Object key : collection) {
         super.remove((K) key);
      }

      return original != this.size;
   }

   /**
    * Walking from the last index down means each removal only touches indices already checked;
    * ValueCollection's forward loops step i back after removeAt for the same reason.
    */
   public final boolean retainAllKeys(Collection<?> elements) {
      int original = this.size;

      for (int i = original - 1; i >= 0; --i) {
         if (!elements.contains(this.keyAt(i))) {
            this.removeAt(i);
         }
      }

      return original != this.size;
   }

   @Override
   public final void putAll(Map<? extends K, ? extends V> from) {
      int size = this.size;
      // Reserves room for both maps at once; with shared keys this overshoots, e.g. 3 existing
      // plus 2 incoming with one key in common asks for 5 but ends with 4 entries.
      this.ensureCapacity(from.size() + size);

      // Each entry goes through put, so a key already present has its value replaced rather than
      // duplicated.
      for (Map.Entry<? extends K, ? extends V> entry : from.entrySet()) {
         this.put(entry.getKey(), entry.getValue());
      }
   }

   @Override
   public final Collection<V> values() {
      ValueCollection view = this.valuesView;
      if (view == null) {
         view = new ValueCollection();
         this.valuesView = view;
      }

      return view;
   }

   public ArrayMap2() {
   }

   public ArrayMap2(int capacity) {
      super(capacity);
   }

   public ArrayMap2(ArrayMap2 source) {
      super(source);
   }

   /**
    * Only iterator and size are given; AbstractSet builds contains, equals, hashCode and the rest
    * by iterating, so every element it sees is the EntryIterator itself.
    */
   public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
      @Override
      public final Iterator<Map.Entry<K, V>> iterator() {
         return new EntryIterator();
      }

      @Override
      public final int size() {
         return ArrayMap2.this.size;
      }
   }

   /**
    * Removals and clear write through to the map, while add and addAll throw
    * UnsupportedOperationException because a key cannot be added without a value.
    */
   public final class KeySet implements Set<K> {
      @Override
      public final boolean add(K element) {
         throw new UnsupportedOperationException();
      }

      @Override
      public final boolean addAll(Collection<? extends K> elements) {
         throw new UnsupportedOperationException();
      }

      @Override
      public final void clear() {
         ArrayMap2.this.clear();
      }

      @Override
      public final boolean contains(Object element) {
         return ArrayMap2.this.containsKey((K) element);
      }

      @Override
      public final boolean containsAll(Collection<?> elements) {
         return ArrayMap2.this.containsAllKeys(elements);
      }

      /**
       * Equal when it is the same instance, or when the other Set has the same size and every one
       * of its elements is a key here. For example, keys {a, b} against a set {b, a} give true,
       * and against {a, c} give false.
       */
      @Override
      public final boolean equals(Object other) {
         ArrayMap2<K, V> map = ArrayMap2.this;
         if (this != other) {
            if (other instanceof Set) {
               Set set = (Set) other;
               try {
                  if (map.size == set.size() && map.containsAllKeys(set)) {
                     return true;
                  }
               } catch (ClassCastException | NullPointerException ignored) {
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public final int hashCode() {
         // Sums key hashes with null counted as 0, the same rule that the Set contract uses, so
         // equal sets hash alike.
         IndexMapBase map = ArrayMap2.this;
         int sum = 0;

         for (int i = map.size - 1; i >= 0; --i) {
            Object element = map.keyAt(i);
            sum += element == null ? 0 : element.hashCode();
         }

         return sum;
      }

      @Override
      public final boolean isEmpty() {
         return ArrayMap2.this.isEmpty();
      }

      @Override
      public final Iterator<K> iterator() {
         return new KeyIterator();
      }

      @Override
      public final boolean remove(Object element) {
         IndexMapBase map = ArrayMap2.this;
         // A negative index means the key is absent, so nothing is removed.
         int index = map.indexOfKey(element);
         if (index >= 0) {
            map.removeAt(index);
            return true;
         } else {
            return false;
         }
      }

      @Override
      public final boolean removeAll(Collection<?> elements) {
         return ArrayMap2.this.removeAllKeys(elements);
      }

      @Override
      public final boolean retainAll(Collection<?> elements) {
         return ArrayMap2.this.retainAllKeys(elements);
      }

      @Override
      public final int size() {
         return ArrayMap2.this.size;
      }

      @Override
      public final <T> T[] toArray(T[] array) {
         IndexMapBase map = ArrayMap2.this;
         int size = map.size;
         // Reuses the caller's array when it is large enough; otherwise a new array with the same
         // component type and exactly size slots is made by reflection.
         T[] result = array.length < size ? (T[]) Array.newInstance(array.getClass().getComponentType(), size) : array;

         for (int i = 0; i < size; ++i) {
            result[i] = (T) map.keyAt(i);
         }

         // When the array has spare room, the slot right after the last key is set to null, e.g. a
         // 5-slot array holding 3 keys gets null at index 3.
         if (result.length > size) {
            result[size] = null;
         }

         return result;
      }

      @Override
      public final Object[] toArray() {
         IndexMapBase map = ArrayMap2.this;
         int size = map.size;
         Object[] result = new Object[size];

         for (int i = 0; i < size; ++i) {
            result[i] = map.keyAt(i);
         }

         return result;
      }
   }

   /**
    * A live view of the values; like the key set, it throws UnsupportedOperationException from add
    * and addAll and writes removals through to the map.
    */
   public final class ValueCollection implements Collection<V> {
      @Override
      public final boolean add(V element) {
         throw new UnsupportedOperationException();
      }

      @Override
      public final boolean addAll(Collection<? extends V> elements) {
         throw new UnsupportedOperationException();
      }

      @Override
      public final void clear() {
         ArrayMap2.this.clear();
      }

      @Override
      public final boolean contains(Object element) {
         return ArrayMap2.this.indexOfValue((V) element) >= 0;
      }

      @Override
      public final boolean containsAll(Collection<?> elements) {
         // Checks each element in turn with contains; an empty collection gives true.
         for (Object element : elements) {
            if (!this.contains(element)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public final boolean isEmpty() {
         return ArrayMap2.this.isEmpty();
      }

      @Override
      public final Iterator<V> iterator() {
         return new ValueIterator();
      }

      @Override
      public final boolean remove(Object element) {
         IndexMapBase map = ArrayMap2.this;
         // Only the entry at the index indexOfValue returns is removed, so a value held by several
         // keys loses just one entry per call.
         int index = map.indexOfValue(element);
         if (index >= 0) {
            map.removeAt(index);
            return true;
         } else {
            return false;
         }
      }

      @Override
      public final boolean removeAll(Collection<?> elements) {
         IndexMapBase map = ArrayMap2.this;
         int size = map.size;
         boolean removed = false;

         // After removeAt, i and size both step back so the entry that moves into slot i is
         // checked next. For example, values [a, b, b] with b removed: at i=1 the first b goes, i
         // returns to 1 with size 2, and the second b goes too.
         for (int i = 0; i < size; ++i) {
            if (elements.contains(map.valueAt(i))) {
               map.removeAt(i);
               --i;
               --size;
               removed = true;
            }
         }

         return removed;
      }

      @Override
      public final boolean retainAll(Collection<?> elements) {
         IndexMapBase map = ArrayMap2.this;
         int size = map.size;
         boolean removed = false;

         // Uses the same step-back after removeAt as removeAll, but removes values that the
         // collection does not contain.
         for (int i = 0; i < size; ++i) {
            if (!elements.contains(map.valueAt(i))) {
               map.removeAt(i);
               --i;
               --size;
               removed = true;
            }
         }

         return removed;
      }

      @Override
      public final int size() {
         return ArrayMap2.this.size;
      }

      @Override
      public final <T> T[] toArray(T[] array) {
         IndexMapBase map = ArrayMap2.this;
         int size = map.size;
         T[] result = array.length < size ? (T[]) Array.newInstance(array.getClass().getComponentType(), size) : array;

         for (int i = 0; i < size; ++i) {
            result[i] = (T) map.valueAt(i);
         }

         if (result.length > size) {
            result[size] = null;
         }

         return result;
      }

      @Override
      public final Object[] toArray() {
         IndexMapBase map = ArrayMap2.this;
         int size = map.size;
         Object[] result = new Object[size];

         for (int i = 0; i < size; ++i) {
            result[i] = map.valueAt(i);
         }

         return result;
      }
   }

   /**
    * Passes IndexIterator the map size at creation and supplies value reads and removals by index.
    */
   public final class ValueIterator extends IndexIterator<V> {
      public ValueIterator() {
         super(ArrayMap2.this.size);
      }

      @Override
      public final V elementAt(int index) {
         return ArrayMap2.this.valueAt(index);
      }

      @Override
      public final void removeAt(int index) {
         ArrayMap2.this.removeAt(index);
      }
   }

   /**
    * Mirrors ValueIterator but reads keys with keyAt.
    */
   public final class KeyIterator extends IndexIterator<K> {
      public KeyIterator() {
         super(ArrayMap2.this.size);
      }

      @Override
      public final K elementAt(int index) {
         return ArrayMap2.this.keyAt(index);
      }

      @Override
      public final void removeAt(int index) {
         ArrayMap2.this.removeAt(index);
      }
   }

   // The iterator doubles as the current entry; it is only valid between next() and remove().
   public final class EntryIterator implements Iterator, Map.Entry<K, V> {
      /**
       * Set by next and cleared by remove; while it is false, the entry accessors call
       * throwIllegalState instead of reading the map.
       */
      public boolean isValidEntry;
      /**
       * Holds the last index to visit. With size 3, end is 2 and index starts at -1, so next
       * yields indices 0, 1 and 2.
       */
      public int end = ArrayMap2.this.size - 1;
      public int index = -1;

      @Override
      public final boolean equals(Object other) {
         if (this.isValidEntry) {
            if (other instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry) other;
               Object key = entry.getKey();
               int current = this.index;
               IndexMapBase map = ArrayMap2.this;
               // Key and value are both compared with objectEquals against the entry at the
               // current index.
               if (ObjectUtilsKt.objectEquals(key, map.keyAt(current)) && ObjectUtilsKt.objectEquals(entry.getValue(), map.valueAt(this.index))) {
                  return true;
               }
            }

            return false;
         } else {
            WindowInsetsHandler.throwIllegalState("This container does not support retaining Map.Entry objects");
            return false;
         }
      }

      @Override
      public final K getKey() {
         if (this.isValidEntry) {
            return ArrayMap2.this.keyAt(this.index);
         } else {
            WindowInsetsHandler.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
         }
      }

      @Override
      public final V getValue() {
         if (this.isValidEntry) {
            return ArrayMap2.this.valueAt(this.index);
         } else {
            WindowInsetsHandler.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
         }
      }

      @Override
      public final boolean hasNext() {
         return this.index < this.end;
      }

      @Override
      public final int hashCode() {
         if (this.isValidEntry) {
            int current = this.index;
            IndexMapBase map = ArrayMap2.this;
            Object key = map.keyAt(current);
            Object value = map.valueAt(this.index);
            // XOR of the key and value hashes with nulls as 0, the formula that Map.Entry
            // specifies, so this entry hashes like any equal entry.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
         } else {
            WindowInsetsHandler.throwIllegalState("This container does not support retaining Map.Entry objects");
            return 0;
         }
      }

      @Override
      public final Object next() {
         if (this.hasNext()) {
            ++this.index;
            this.isValidEntry = true;
            return this;
         } else {
            throw new java.util.NoSuchElementException();
         }
      }

      @Override
      public final void remove() {
         if (this.isValidEntry) {
            // The post-decrement makes the next call to next land on the same index again, where
            // the following entry now sits; end shrinks because one fewer entry remains. For
            // example, with size 3, removing at index 1 leaves index 0 and end 1.
            ArrayMap2.this.removeAt(this.index--);
            --this.end;
            this.isValidEntry = false;
         } else {
            // Reached when remove is called before next or twice in a row.
            ApiCompat.throwIllegalState();
         }
      }

      @Override
      public final V setValue(V newValue) {
         if (this.isValidEntry) {
            // Writes through to the map at the current index and returns whatever setValueAt
            // returns.
            return ArrayMap2.this.setValueAt(this.index, newValue);
         } else {
            WindowInsetsHandler.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
         }
      }

      @Override
      public final String toString() {
         // Goes through getKey and getValue, so an invalid state takes the same throwIllegalState
         // path.
         return this.getKey() + "=" + this.getValue();
      }
   }
}

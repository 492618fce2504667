/*
 * A read-only list iterator over an ImmutableList, whose cursor sits between elements. next reads
 * at the cursor and then advances; previous steps back and then reads. The size is read once at
 * construction, and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends UnsupportedRemoveIterator implements ListIterator {
   public final ImmutableList list;
   public final int size;
   /**
    * The cursor ranges from 0, before the first element, to size, after the last.
    */
   public int index;

   public IndexedListIterator(ImmutableList listInput, int startIndex) {
      super((byte)1);
      int listSize = listInput.size();
      // startIndex equal to the size is allowed and gives an iterator at the end: a 3-element list
      // accepts 0 to 3, while -1 or 4 raises an out-of-bounds error.
      if (startIndex >= 0 && startIndex <= listSize) {
         this.size = listSize;
         this.index = startIndex;
         this.list = listInput;
      } else {
         ItemInflater.throwOutOfBounds(Index.badPositionIndex(startIndex, listSize, "index"));
         // If the helper above ever returned, throw null would still end construction with a
         // NullPointerException, so no half-built iterator escapes.
         throw null;
      }
   }

   @Override
   @Deprecated
   public final void add(Object e) {
      throw new UnsupportedOperationException();
   }

   public final Object get(int index) {
      return this.list.get(index);
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.index < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if (this.index > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         int current = this.index;
         // With index 1, element 1 is returned and the cursor moves to 2.
         this.index = current + 1;
         return this.get(current);
      } else {
         ExceptionHelpers.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         // With index 2, the cursor moves to 1 and element 1 is returned, so next followed by
         // previous returns the same element.
         int current = this.index - 1;
         this.index = current;
         return this.get(current);
      } else {
         ExceptionHelpers.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      // Returns -1 at the start, as ListIterator requires.
      return this.index - 1;
   }

   @Override
   @Deprecated
   public final void set(Object e) {
      throw new UnsupportedOperationException();
   }
}

/*
 * Exposes a protobuf string list as a read-only List<String>. Size, raw access and the
 * underlying-elements view read the list's b field. get and the iterators go through the list
 * itself, and the iterators are wrapped so changes through them throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class ProtoStringList extends AbstractList<String> implements jo7, RandomAccess {
   public final com.google.protobuf.t list;

   public ProtoStringList(com.google.protobuf.t list) {
      this.list = list;
   }

   /**
    * Already read-only, so this object serves as its own view.
    */
   @Override
   public final jo7 getUnmodifiableView() {
      return this;
   }

   @Override
   public final Object getRaw(int index) {
      return this.list.b.get(index);
   }

   /**
    * Adding raw bytes is rejected; AbstractList's inherited add, set and remove throw
    * UnsupportedOperationException as well.
    */
   @Override
   public final void addByteString(sa1 bytes) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final String get(int index) {
      return (String)this.list.get(index);
   }

   @Override
   public final Iterator<String> iterator() {
      ProtoStringIterator iterator = new ProtoStringIterator();
      iterator.delegate = this.list.iterator();
      return (Iterator)iterator;
   }

   @Override
   public final ListIterator<String> listIterator(int index) {
      ProtoStringListIterator iterator = new ProtoStringListIterator();
      iterator.delegate = this.list.listIterator(index);
      return (ListIterator)iterator;
   }

   /**
    * Wrapped so callers cannot modify the backing elements through the returned list.
    */
   @Override
   public final List<?> getUnderlyingElements() {
      return Collections.unmodifiableList(this.list.b);
   }

   @Override
   public final int size() {
      return this.list.b.size();
   }
}

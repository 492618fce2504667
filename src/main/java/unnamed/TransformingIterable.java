/*
 * Iterable over source. Each iterator call starts a new iteration of source and wraps it in a
 * TransformingIterator together with the stored transformer object.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterable extends BracketedIterable<Object> {
   public final com.google.common.collect.k source;
   public final androidx.media3.transformer.s0 transformer;

   public TransformingIterable(com.google.common.collect.k source, androidx.media3.transformer.s0 transformer) {
      super();
      this.source = source;
      this.transformer = transformer;
   }

   @Override
   public final Iterator<Object> iterator() {
      Iterator iterator = this.source.iterator();
      androidx.media3.transformer.s0 transformer = this.transformer;
      return new TransformingIterator(iterator, transformer);
   }
}

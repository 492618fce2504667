/*
 * Deferred call chosen by index. Each invocation passes the stored source to one of four static
 * methods, and indices 0, 1 and 2 each pick their own branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
   public final byte index;
   public final bo.app.sa source;

   public IndexedSupplier(bo.app.sa source, byte index) {
      super();
      this.index = index;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte index = this.index;
      bo.app.sa source = this.source;
      Object result;
      switch(index) {
      case 0:
         result = bo.app.mh.b(source);
         break;
      case 1:
         result = bo.app.qh.b(source);
         break;
      case 2:
         result = bo.app.yg.a(source);
         break;
      // Every index outside 0 to 2, including negative bytes, lands here.
      default:
         result = bo.app.zg.b(source);
      }

      return result;
   }
}

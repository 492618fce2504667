/*
 * Picks one of two SupplierSource suppliers by opcode: 0 calls supplyFirst and any other byte
 * calls supplySecond, each given the stored target.
 */
package unnamed;

public final class OpcodeSupplier implements Invoker0 {
   public final byte opcode;
   public final SupplierSource target;

   public OpcodeSupplier(SupplierSource target, byte opcode) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.opcode) {
         case 0:
            return SupplierSource.supplyFirst(this.target);
         default:
            return SupplierSource.supplySecond(this.target);
      }
   }
}

/*
 * Picks one zero-argument provider by kind and returns what it produces. invoke maps kinds 0 to 28
 * to fixed static methods in the bo.app package. Any other kind, including negative ones, falls to
 * the default branch. There is no shared state, and each call invokes the chosen method again
 * rather than caching a value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderSelector implements Function0 {
   /**
    * Chooses the static method that invoke calls; it is fixed at construction.
    */
   public final byte kind;

   public ProviderSelector(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.p2.b();
         case 1:
            return bo.app.p4.b();
         case 2:
            return bo.app.p4.d();
         case 3:
            return bo.app.p8.b();
         case 4:
            return bo.app.q5.b();
         case 5:
            return bo.app.q5.a();
         case 6:
            return bo.app.qg.m();
         case 7:
            return bo.app.qh.b();
         case 8:
            return bo.app.r2.l();
         case 9:
            return bo.app.r2.a();
         case 10:
            return bo.app.r2.e();
         case 11:
            return bo.app.r2.s();
         case 12:
            return bo.app.r5.h();
         case 13:
            return bo.app.r5.j();
         case 14:
            return bo.app.s2.d();
         case 15:
            return bo.app.t6.a();
         case 16:
            return bo.app.te.b();
         case 17:
            return bo.app.tf.c();
         case 18:
            return bo.app.u5.g();
         case 19:
            return bo.app.u6.a();
         case 20:
            return bo.app.v1.b();
         case 21:
            return bo.app.v2.e();
         case 22:
            return bo.app.v2.h();
         case 23:
            return bo.app.v2.k();
         case 24:
            return bo.app.v2.l();
         case 25:
            return bo.app.w1.b();
         case 26:
            return bo.app.wf.T();
         case 27:
            return bo.app.wf.b();
         case 28:
            return bo.app.wf.h();
         // Every kind outside 0 to 28 reaches this branch.
         default:
            return bo.app.x.a();
      }
   }
}

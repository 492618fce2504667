/*
 * A client call that forwards cancel, halfClose and request to the call returned by delegate().
 * Subclasses supply the delegate, and only cancel stays overridable.
 */
package unnamed;

public abstract class ForwardingCall<ReqT, RespT> extends ClientCallBase<ReqT, RespT> {
   public abstract ClientCallBase<?, ?> delegate();

   @Override
   public void cancel(String message, Throwable cause) {
      this.delegate().cancel(message, cause);
   }

   @Override
   public final void halfClose() {
      this.delegate().halfClose();
   }

   @Override
   public final void request() {
      this.delegate().request();
   }

   @Override
   public final String toString() {
      // The string shows the delegate, so logs reveal which call is wrapped.
      ObjectsHelper.ToStringBuilder builder = ObjectsHelper.toStringHelper(this);
      builder.add(this.delegate(), "delegate");
      return builder.toString();
   }
}

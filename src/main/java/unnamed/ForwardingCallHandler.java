/*
 * Sends each message to whatever delegate() returns; the nested Delegating class answers
 * delegate() with the handler fixed in its constructor, so subclasses only have to supply that
 * handler.
 */
package unnamed;

public abstract class ForwardingCallHandler<ReqT, RespT> extends CallBase<ReqT, RespT> {
    @Override
    public final void sendMessage(ReqT message) {
        delegate().sendMessage(message);
    }

    public static abstract class Delegating<ReqT, RespT> extends ForwardingCallHandler<ReqT, RespT> {
        public final CallHandler<ReqT, RespT> delegate;

        public Delegating(CallHandler<ReqT, RespT> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final CallHandler<ReqT, RespT> delegate() {
            return this.delegate;
        }
    }
}

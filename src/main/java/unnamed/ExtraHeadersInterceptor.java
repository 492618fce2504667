/*
 * Adds a fixed set of headers to every gRPC call made through the channel. interceptCall wraps
 * each new call, and when the call starts, the wrapper merges extraHeaders into the outgoing
 * metadata before passing start on to the wrapped call.
 */
package unnamed;

import io.grpc.CallOptions;

public final class ExtraHeadersInterceptor implements ClientInterceptor {
    public final Metadata2 extraHeaders;

    public ExtraHeadersInterceptor(Metadata2 extraHeaders) {
        // Null headers are rejected at construction rather than failing on the first call.
        Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final ExtraHeadersInterceptor.ExtraHeadersCall interceptCall(MethodDescriptor methodDescriptor, CallOptions callOptions, Channel channel) {
        return new ExtraHeadersInterceptor.ExtraHeadersCall(channel.newCall(methodDescriptor, callOptions));
    }

    public final class ExtraHeadersCall<ReqT, RespT> extends ForwardingCallHandler.Delegating<ReqT, RespT> {
        public ExtraHeadersCall(CallHandler<ReqT, RespT> callHandler) {
            super(callHandler);
        }

        @Override
        public final void start(CallHandler.StartListener<RespT> startListener, Metadata2 metadata2) {
            metadata2.merge(extraHeaders);
            this.delegate.start(startListener, metadata2);
        }
    }
}
